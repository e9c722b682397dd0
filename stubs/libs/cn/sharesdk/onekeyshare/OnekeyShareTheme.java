// Stand-in for ShareSDK's OnekeyShareTheme (ShareSDK is not served here).
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
