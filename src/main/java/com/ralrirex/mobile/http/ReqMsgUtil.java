/*
 * Builds every platform request as a sorted map of strings. Pay, role and certification requests
 * all start from request, and certification then adds its two identity fields.
 */
package com.ralrirex.mobile.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ralrirex.game.sdk.TfzSDK;
import com.ralrirex.mobile.utils.sp.SPConstantKey;
import com.ralrirex.mobile.utils.sp.SpHelperUtil;

import java.util.Map;
import java.util.TreeMap;

/** A request's fields: the action, game and session, then a bean's fields. */
public class ReqMsgUtil {
    private static final ReqMsgUtil instance = new ReqMsgUtil();

    public static ReqMsgUtil getInstance() {
        return instance;
    }

    public Map<String, String> certification(String name, String idCard) {
        // A null bean adds no fields, so only action, game_id and session_id are present before
        // name and id_card join.
        Map<String, String> params = request("certification", null);
        params.put("name", name);
        params.put("id_card", idCard);
        return params;
    }

    public Map<String, String> request(String action, Object bean) {
        // A TreeMap sorts keys by string order, so the body begins "action=..." and, for example,
        // roleId, roleLevel and roleName follow each other.
        Map<String, String> params = new TreeMap<>();
        if (bean != null) {
            // getAsString fits only primitive values, so a bean should hold strings and numbers.
            // Gson leaves null fields out, so an unset string adds no key.
            for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(bean).getAsJsonObject().entrySet()) {
                params.put(field.getKey(), field.getValue().getAsString());
            }
        }
        // These are put after the bean fields, so they win over any bean field of the same name.
        params.put("action", action);
        // Bundle.getInt yields 0 when the key is absent; the concatenation gives its decimal text,
        // such as "350".
        params.put("game_id", "" + TfzSDK.getInstance().getMetaData().getInt("TFZ350_GAME_ID"));
        // This is an empty string when no session is stored, as after logout.
        params.put("session_id", SpHelperUtil.getInstance(TfzSDK.getInstance().getContext()).get(SPConstantKey.SESSION_ID, ""));
        return params;
    }
}
