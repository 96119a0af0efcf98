// Stand-in for JW Player's Metadata: the stream's track and ID3 metadata, written out as JSON.
package com.longtailvideo.jwplayer.media.meta;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Metadata {
    private final Map<String, Object> values;

    private Metadata(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return new Gson().toJson(values);
    }

    public static final class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder() {
        }

        public Builder(Metadata metadata) {
            values.putAll(metadata.values);
        }

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder id3Metadata(List<Id3Frame> frames) {
            return put("id3", frames);
        }

        public Builder videoBitrate(int bitrate) {
            return put("videoBitrate", bitrate);
        }

        public Builder frameRate(float frameRate) {
            return put("frameRate", frameRate);
        }

        public Builder width(int width) {
            return put("width", width);
        }

        public Builder height(int height) {
            return put("height", height);
        }

        public Builder videoId(String id) {
            return put("videoId", id);
        }

        public Builder videoMimeType(String mimeType) {
            return put("videoMimeType", mimeType);
        }

        public Builder audioChannels(int channels) {
            return put("audioChannels", channels);
        }

        public Builder audioSamplingRate(int rate) {
            return put("audioSamplingRate", rate);
        }

        public Builder audioBitrate(int bitrate) {
            return put("audioBitrate", bitrate);
        }

        public Builder language(String language) {
            return put("language", language);
        }

        public Builder audioMimeType(String mimeType) {
            return put("audioMimeType", mimeType);
        }

        public Metadata build() {
            return new Metadata(new LinkedHashMap<>(values));
        }
    }
}
