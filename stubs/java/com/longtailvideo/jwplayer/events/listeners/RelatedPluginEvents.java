// Stand-in for JW Player's related-content listener types; the plugin is not there, so they are only the types ListenerRegistry names.
package com.longtailvideo.jwplayer.events.listeners;

public interface RelatedPluginEvents {
    interface OnRelatedCloseListener {}
    interface OnRelatedOpenListener {}
    interface OnRelatedPlayListener {}
}
