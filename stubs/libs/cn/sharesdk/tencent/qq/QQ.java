// Stand-in for ShareSDK's QQ platform (ShareSDK is not served here).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = QQ.class.getSimpleName();

    public QQ() {
        super(NAME);
    }
}
