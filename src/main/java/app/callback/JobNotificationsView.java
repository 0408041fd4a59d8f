/*
 * Adds to BaseView a setter whose wildcard List accepts lists of any JobNotification subtype.
 */
package app.callback;

import com.tornevo.core.model.JobNotification;

import java.util.List;

public interface JobNotificationsView extends BaseView {
    void setJobNotifications(List<? extends JobNotification> list);
}
