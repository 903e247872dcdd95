/*
 * Value object that groups container, video and audio MIME info, with equality and hashing over
 * all three. Audio may be null, while container and video are dereferenced directly in hashCode
 * and equals.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class MediaInfo {

    public final AudioMimeInfo audioMimeInfo;

    public final ContainerInfo containerInfo;

    public final VideoMimeInfo videoMimeInfo;

    public MediaInfo(ContainerInfo containerInfo, VideoMimeInfo videoMimeInfo, AudioMimeInfo audioMimeInfo) {
        this.containerInfo = containerInfo;
        this.videoMimeInfo = videoMimeInfo;
        this.audioMimeInfo = audioMimeInfo;
    }

    @Override
    public final int hashCode() {
        // Combines container, then video, then audio with multiplier 31, and a null audio
        // contributes 0. For example, container hash 2, video hash 5 and no audio give (5 + 62) *
        // 31 + 0 = 2077.
        int iHashCode = ((this.videoMimeInfo.hashCode() + (this.containerInfo.hashCode() * 31)) * 31) + (this.audioMimeInfo == null ? 0 : this.audioMimeInfo.hashCode());
        return iHashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaInfo) {
                MediaInfo mediaInfo = (MediaInfo) obj;
                // areEqual lets two null audio infos compare equal, which is consistent with the
                // zero used in hashCode.
                if (this.containerInfo.equals(mediaInfo.containerInfo) && this.videoMimeInfo.equals(mediaInfo.videoMimeInfo) && Intrinsics.areEqual(this.audioMimeInfo, mediaInfo.audioMimeInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "MediaInfo(containerInfo=" + this.containerInfo + ", videoMimeInfo=" + this.videoMimeInfo + ", audioMimeInfo=" + this.audioMimeInfo + ')';
    }
}
