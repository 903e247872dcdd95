/*
 * Finds the high-speed frame-rate ranges a camera offers for requested video sizes, reading the
 * StreamConfigurationMap from a lazily created session object. resolveRanges accepts only one or
 * two requests of the same size; for any other request, or when no range exists, it returns null.
 * intersectLists keeps the elements common to several lists. The four lazy values are built by
 * LazyInitializer with indexes 0 to 3.
 */
package unnamed;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Фильтрация и проверка существования частот видеозаписи.
 */
public final class FpsRangeResolver {

    public static final Range fpsRange = new Range(120, 120);

    public final ProductCardContract contract;

    public final Lazy lazySession;

    public final Lazy lazyTwo;

    public final Lazy lazyThree;

    public final Lazy lazyOne;

    /**
     * Builds a mutable copy through CollectionUtils and narrows it with retainAll against each
     * list from asListOfLists, so only elements contained in every one of them remain; an empty
     * input returns EmptyList.
     */
    public static List intersectLists(List lists) {
        if (lists.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        Collection result = (Collection) CollectionUtils.asCollection(lists);
        List firstList = CollectionUtils.toArrayList(result);
        for (List list : (List<List>) CollectionUtils.asListOfLists(lists)) {
            Collection other = list;
            firstList.retainAll(other);
        }
        return firstList;
    }

    public final Range[] resolveRanges(List videoSizes) {
        int size = videoSizes.size();
        // Two identical sizes, such as 1920x1080 twice, pass; two different sizes, or three or
        // more requests, return null before the camera is queried.
        if (1 <= size && size < 3
                && CollectionUtils.toList(CollectionUtils.toSet(videoSizes)).size() == 1) {
            List fpsRanges = getHighSpeedRanges(
                    (Size) videoSizes.get(0));
            if (fpsRanges.isEmpty()) {
                fpsRanges = null;
            }
            if (fpsRanges != null) {
                // Для двух потоков подходят только диапазоны с постоянной частотой
                if (videoSizes.size() == 2) {
                    ArrayList valueFilteredTo = new ArrayList();
                    for (Object element : fpsRanges) {
                        Range range = (Range) element;
                        if (Intrinsics.areEqual(range.getLower(),
                                range.getUpper())) {
                            valueFilteredTo.add(element);
                        }
                    }
                    fpsRanges = valueFilteredTo;
                }
                // With two streams a 30-to-120 range is dropped and a 120-to-120 range kept; if
                // filtering leaves nothing, an empty array is returned, not null.
                return (Range[]) ((Collection) fpsRanges)
                        .toArray(new Range[0]);
            }
        }
        return null;
    }

    public final List getHighSpeedRanges(Size videoSize) {
        Object result;
        try {
            InternalContract session = (InternalContract) lazySession.getValue();
            StreamConfigHolder holder = session.streamConfig;
            StreamConfigurationMap map = (StreamConfigurationMap) holder.configMap;
            // A missing configuration map leaves result null, which also ends in the empty list.
            if (map != null) {
                result = map.getHighSpeedVideoFpsRangesFor(videoSize);
            } else {
                result = null;
            }
        } catch (Throwable e) {
            // Ошибка при запросе диапазонов даёт пустой список
            result = new FailureResult(e);
        }
        Range[] ranges = (Range[]) (!(result instanceof FailureResult) ? result : null);
        return ranges != null ? CollectionUtils.toList(ArrayUtils.asList(ranges)) : EmptyList.INSTANCE;
    }

    public FpsRangeResolver(ProductCardContract contract) {
        this.contract = contract;
        this.lazyOne = new Lazy(new LazyInitializer(this, 0));
        this.lazyTwo = new Lazy(new LazyInitializer(this, 1));
        this.lazySession = new Lazy(new LazyInitializer(this, 2));
        this.lazyThree = new Lazy(new LazyInitializer(this, 3));
    }
}
