// Stand-in for the showcase guide library's (ShowCaseView, not served by any registry) pointer shapes.
package guide;

public enum PointerType {
    circle, arrow, none
}
