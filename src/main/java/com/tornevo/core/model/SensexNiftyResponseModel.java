package com.tornevo.core.model;

import java.util.ArrayList;

/**
 * The indices of the market ticker; the server answers with the bare list.
 */
public class SensexNiftyResponseModel extends ArrayList<SensexNiftyResponseModelItem> {
}
