// Stand-in for the showcase guide library's (ShowCaseView, not served by any registry) ways a guide is dismissed.
package guide;

public enum DismissType {
    outside, anywhere, targetView, selfView
}
