/*
 * Serializable holder pairing a media path with a long time value, printable through toString.
 */
package com.qualedex.application.utils;

import java.io.Serializable;

public class VideoEditInfo implements Serializable{
    public String path;

    public long time;

	@Override
	public String toString() {
		return "VideoEditInfo{" +
				"path='" + path + '\'' +
				", time='" + time + '\'' +
				'}';
	}
}
