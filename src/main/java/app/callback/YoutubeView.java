/*
 * Adds to BaseView five response callbacks: one for ChannelDataResponse, one for CustomResponse,
 * and three that all take YoutubeSubsciptionData, so only the method called tells those three
 * apart.
 */
package app.callback;

import com.tornevo.core.model.ChannelDataResponse;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.YoutubeSubsciptionData;

public interface YoutubeView extends BaseView {
    void youtubeApidata(ChannelDataResponse response);
    void getYoutubeOneTimeoken(CustomResponse response);
    void getYoutubeSubscriptionData(YoutubeSubsciptionData response);
    void youtubeApidataFromWeb(YoutubeSubsciptionData response);
    void youtubeApidataFromWebDisconnect(YoutubeSubsciptionData response);
}
