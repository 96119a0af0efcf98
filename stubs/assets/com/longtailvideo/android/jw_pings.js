// Stand-in for JW Player's analytics pings: sends nothing.
