/*
 * Either builds a dynamic link from a model or shares a plain URL without one.
 */
package app.callback;

import com.tornevo.core.model.DynamicLinkModel;

public interface DynamicLinkView extends BaseView {
    void generateDynamicLink(DynamicLinkModel dynamicLinkModel);

    void shareWithoutLink(String url);
}
