// Stand-in for JW Player's web player: without a licence key it shows the refusal and hands nothing to the provider.
var mk = { mtp: function (key) { return key; } };

function jwplayer() { return jwplayer.api; }

jwplayer.api = {
  setup: function (config) { jwplayer.config = config; return this; },
  load: function (item) {
    if (!jwplayer.key || jwplayer.key === "null") {
      document.getElementById("player").textContent = "No JW Player licence key: playback refused";
      return this;
    }
    var file = item.sources[0].file, autostart = !!jwplayer.config.autostart;
    // MediaProvider reads the 2nd argument as the URL; PlaybackController infers the stream type from the 3rd.
    ProviderRouter.load("jwplayer", file, file, "undefined", autostart, -1, false, 1);
    if (autostart) ProviderRouter.play();
    return this;
  }
};
