package app.camera;

import app.core.ZoomState;

/**
 * Value snapshot of a ZoomState; every field is final and set once in the constructor.
 */
public final class ImmutableZoomState implements ZoomState {
    // 최소 줌 비율
    public final float minZoomRatio;
    // 최대 줌 비율
    public final float maxZoomRatio;
    // 현재 줌 비율
    public final float zoomRatio;
    // 현재 줌 레벨의 선형 값
    public final float linearZoom;

    /**
     * 생성자
     * @param zoomRatio 현재 줌 비율
     * @param maxZoomRatio 최대 줌 비율
     * @param minZoomRatio 최소 줌 비율
     * @param linearZoom 현재 선형 줌 레벨
     */
    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    /**
     * 다른 ZoomState 객체로부터 현재 상태 복사
     * @param zoomState 복사할 원본 ZoomState 객체
     * @return 복사된 ZoomState 객체
     */
    public static ImmutableZoomState from(ZoomState zoomState) {
        // Each getter is read once, so later changes to the source do not show here.
        return new ImmutableZoomState(
                zoomState.getZoomRatio(),
                zoomState.getMaxZoomRatio(),
                zoomState.getMinZoomRatio(),
                zoomState.getLinearZoom());
    }

    @Override
    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    @Override
    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    @Override
    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    @Override
    public final float getLinearZoom() {
        return this.linearZoom;
    }

    @Override
    public final String toString() {
        return "ImmutableZoomState{"
                + "zoomRatio=" + this.zoomRatio
                + ", maxZoomRatio=" + this.maxZoomRatio
                + ", minZoomRatio=" + this.minZoomRatio
                + ", linearZoom=" + this.linearZoom
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof ImmutableZoomState) {
                ImmutableZoomState otherZoomState = (ImmutableZoomState) o;
                // 모든 float 필드를 비트 단위로 비교
                return Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(otherZoomState.maxZoomRatio)
                        && Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(otherZoomState.zoomRatio)
                        && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(otherZoomState.minZoomRatio)
                        && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(otherZoomState.linearZoom);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Multiply-then-XOR over the four fields in a fixed order; int overflow simply wraps. The
        // order matters, so swapping two equal-typed fields changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.zoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.maxZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.minZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.linearZoom);
        return h;
    }

}
