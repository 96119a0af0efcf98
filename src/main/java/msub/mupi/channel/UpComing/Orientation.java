/*
 * Direction in which TimeLineAdapter lays out its timeline rows.
 */
package msub.mupi.channel.UpComing;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
