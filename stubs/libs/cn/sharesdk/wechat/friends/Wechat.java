// Stand-in for ShareSDK's WeChat platform (ShareSDK is not served here).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = Wechat.class.getSimpleName();

    public Wechat() {
        super(NAME);
    }
}
