/*
 * Standalone callback, not a BaseView, with setters for a List of String arrays, a String list and
 * two HashMaps; the result-map setter also takes an auto flag.
 */
package app.callback;

import java.util.HashMap;
import java.util.List;

public interface ListDataView2 {
    void setList(List<String[]> links);
    void setResultList(List<String> list);
    void setMap(HashMap<String,String> map);
    void setResultMap(HashMap<String,String> map, boolean auto);
}
