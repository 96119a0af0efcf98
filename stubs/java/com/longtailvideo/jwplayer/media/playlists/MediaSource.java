// Stand-in for JW Player's MediaSource: one file of a playlist item, as built by the app or sent by the web player.
package com.longtailvideo.jwplayer.media.playlists;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaSource {
    private String file;
    private String label;
    private String type;

    public String getType() {
        return type;
    }

    public static MediaSource parseJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        MediaSource source = new MediaSource();
        source.file = object.optString("file", null);
        source.label = object.optString("label", null);
        source.type = object.optString("type", null);
        return source;
    }

    public static final class Builder {
        private final MediaSource source = new MediaSource();

        public Builder file(String file) {
            source.file = file;
            return this;
        }

        public Builder label(String label) {
            source.label = label;
            return this;
        }

        public MediaSource build() {
            return source;
        }
    }
}
