// Stand-in for the showcase guide library's (ShowCaseView, not served by any registry) gravity of the message box.
package guide;

public enum GuideGravity {
    auto, center
}
