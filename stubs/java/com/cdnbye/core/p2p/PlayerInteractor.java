// Stand-in for the cdnbye P2P engine's PlayerInteractor (not served): how the engine asks the player for its buffer.
package com.cdnbye.core.p2p;

public interface PlayerInteractor {
    long onBufferedDuration();
}
