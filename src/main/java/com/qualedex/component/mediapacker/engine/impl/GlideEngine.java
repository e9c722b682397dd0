package com.qualedex.component.mediapacker.engine.impl;

/**
 * Image engine handed to MediaPicker. The system picker that MediaPicker opens draws its own
 * thumbnails, so this engine has nothing to load; callers pass it for the picker's API.
 */
public class GlideEngine {
}
