/*
 * Gson type token for a HashMap with String keys and String values.
 */
package com.tornevo.core.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class PlayedVideoTypeToken extends TypeToken<HashMap<String, String>> {
}
