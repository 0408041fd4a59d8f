/*
 * Despite the get prefix, this receives a membership image, title and description, and returns
 * nothing.
 */
package app.callback;

public interface MembershipDetailsView {
    void getMembershipDetails(String image, String title, String description);
}
