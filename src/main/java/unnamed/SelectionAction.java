package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.PharmacyItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.util.Preconditions;
import app.model.Product;
import app.account.OrderFragment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * One callback class serves many screens. kind picks the branch, owner is the screen (a camera
 * handle for kind 5), position is a list index, and product is the captured item. Any kind other
 * than 0 to 21 falls to the default branch, which casts owner to SubcatalogFragment. A
 * mismatched owner type fails with ClassCastException.
 */
public final class SelectionAction implements Function0 {
    public final int kind;
    public final Object owner;
    public final int position;
    public final Object product;

    /**
     * The parameter order differs from the field order: position comes first, then kind. Swapping
     * the two runs a different branch without any error.
     */
    public SelectionAction(int position, int kind, Object owner, Object product) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        // Every product branch has the same shape. It sets the list entry's selected flag to the
        // inverse of the captured product's flag, then redraws only that row. The flag is read
        // from the captured product, not from the list entry, so if they are different objects the
        // result follows the captured copy. An out-of-range position throws from get() before
        // anything changes.
        switch (this.kind) {
            case 0: {
                BannerFragment owner = (BannerFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productList.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                // The adapter is assigned later in the screen's life. Whether or not
                // throwUninitialized returns, the branch ends in an exception here, so
                // notifyItemChanged is never reached with a null adapter.
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 1: {
                BrandPageFragment2 owner = (BrandPageFragment2) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.products.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 2: {
                BrandPageFragment owner = (BrandPageFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productsList.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 3: {
                BrandzoneFragment owner = (BrandzoneFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productItems.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 4: {
                DiscountKitFragment owner = (DiscountKitFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.cartItems.get(position)).selected = !product.selected;
                ProductListAdapter productAdapter = owner.productAdapter;
                if (productAdapter == null) {
                    // The name reported in the error differs from the field name productAdapter.
                    Intrinsics.throwUninitializedPropertyAccessException("discountKitProductsAdapter");
                    throw null;
                }
                productAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            // Kind 5 builds a TypeRangeIndex for a camera session instead of toggling a product.
            // position carries the requested mode: 2 stays 2, and every other value becomes 1.
            case 5: {
                CameraHandle owner = (CameraHandle) this.owner;
                int position = this.position;
                EncoderInfoFinder encoderInfoFinder = (EncoderInfoFinder) this.product;
                CameraSession session = (CameraSession) owner;
                int mode;
                if (position == 2) {
                    mode = 2;
                } else {
                    mode = 1;
                }
                VideoProfileProvider provider = session.getCaptureConfig();
                // In mode 2 the session's config is used as is, or EMPTY when the session is
                // disabled. None of the quality probing below runs in that mode.
                if (mode == 2) {
                    if (!session.isEnabled()) {
                        provider = VideoProfileProvider.EMPTY;
                    }
                } else {
                    // profilesByQuality keeps candidates in probing order. qualitiesByKey is
                    // sorted by video profile key using OrderComparator(false).
                    LinkedHashMap profilesByQuality = new LinkedHashMap<>();
                    TreeMap qualitiesByKey = new TreeMap(new OrderComparator(false));
                    ArrayList candidates = QualityCandidate.getAllCandidates();
                    int size = candidates.size();
                    int index = 0;
                    while (index < size) {
                        Object item = candidates.get(index);
                        index++;
                        QualityCandidate candidate = (QualityCandidate) item;
                        // The cast on the line above already rejects other types, so this check
                        // fails only for a null candidate.
                        Preconditions.checkArgument(candidate instanceof QualityCandidate, "Currently only support ConstantQuality");
                        ProfileSet profiles = provider.getQualityProfile(candidate.getQualityForMode(mode));
                        // Qualities the provider has no profiles for are skipped without a log
                        // entry.
                        if (profiles == null) {
                            continue;
                        }
                        LogLevelChecker.debug("CapabilitiesByQuality", "profiles = " + profiles);
                        ResolvedProfile resolved;
                        // A profile set with no video profiles resolves to null and is skipped
                        // with a warning. Otherwise the first video profile becomes the default,
                        // and so does the first audio profile, or null when there are none. Both
                        // lists are copied into unmodifiable lists.
                        if (profiles.getVideoProfiles().isEmpty()) {
                            resolved = null;
                        } else {
                            int majorVersion = profiles.getMajorVersion();
                            int minorVersion = profiles.getMinorVersion();
                            List audioProfiles = profiles.getAudioProfiles();
                            List videoProfiles = profiles.getVideoProfiles();
                            // This always holds here, because the empty case is handled by the
                            // branch above.
                            Preconditions.checkState(!videoProfiles.isEmpty(), "Should contain at least one VideoProfile.");
                            CodecInfo videoProfile = (CodecInfo) videoProfiles.get(0);
                            AudioProfileCompat audioProfile = !audioProfiles.isEmpty() ? (AudioProfileCompat) audioProfiles.get(0) : null;
                            resolved = new ResolvedProfile(majorVersion, minorVersion,
                                    Collections.unmodifiableList(new ArrayList<>(audioProfiles)),
                                    Collections.unmodifiableList(new ArrayList<>(videoProfiles)), audioProfile, videoProfile);
                        }
                        if (resolved == null) {
                            LogLevelChecker.warn("CapabilitiesByQuality",
                                    "EncoderProfiles of quality " + candidate + " has no video validated profiles.");
                            continue;
                        }
                        // If two candidates share a video key, the later one replaces the earlier
                        // one in qualitiesByKey, while profilesByQuality keeps both.
                        qualitiesByKey.put(resolved.videoProfile.getKey(), candidate);
                        profilesByQuality.put(candidate, resolved);
                    }
                    if (profilesByQuality.isEmpty()) {
                        LogLevelChecker.error("CapabilitiesByQuality", "No supported EncoderProfiles");
                    } else {
                        ArrayDeque profileQueue = new ArrayDeque<>(profilesByQuality.values());
                        ResolvedProfile firstProfile = (ResolvedProfile) profileQueue.peekFirst();
                        ResolvedProfile lastProfile = (ResolvedProfile) profileQueue.peekLast();
                    }
                    // When no quality resolved, the provider is replaced by a fallback covering
                    // UHD, FHD and HD, in that order, built with the encoder info finder.
                    if (new ArrayList<>(profilesByQuality.keySet()).isEmpty()) {
                        LogLevelChecker.warn("EncoderProfilesResolver",
                                "Camera EncoderProfilesProvider doesn't contain any supported Quality.");
                        List fallbackQualities = BarcodeUtils.listOf(new QualityCandidate[]{QualityCandidate.UHD, QualityCandidate.FHD, QualityCandidate.HD});
                        provider = new FallbackProfileProvider(session, fallbackQualities, encoderInfoFinder);
                    }
                    QuirkRegistry quirks = QuirkStore.INSTANCE;
                    // Whichever provider survived is wrapped in a validator and then a quality
                    // provider, both sharing the same quirk registry.
                    VideoProfileValidator validator = new VideoProfileValidator(session, provider, quirks);
                    QualityProfileProvider qualityProvider = new QualityProfileProvider(validator, quirks);
                    VideoProfileProvider resultProvider = qualityProvider;
                    Set formats = session.getSupportedFormats();
                    if (!formats.isEmpty()) {
                        for (CodecFeature feature : (Set<CodecFeature>) formats) {
                            int type = feature.type;
                            // Only a format whose type is 3 or 7 and whose value is 10 adds the
                            // encoder-checking validator. The loop stops at the first match, so
                            // this wrapper is added at most once.
                            if (type != 3 && type != 7 || feature.value != 10) {
                                continue;
                            }
                            resultProvider = new VideoProfileValidator(qualityProvider, encoderInfoFinder);
                            break;
                        }
                    }
                    // In mode 1 the final provider is always wrapped once more with the session
                    // and the quirks, whatever path was taken above.
                    provider = new QualityProfileProvider(session, resultProvider, quirks);
                }

                // requireNonNull turns a null format set into a NullPointerException. In mode 1
                // the isEmpty call above would already have failed on null.
                return new TypeRangeIndex(
                        provider, mode, Objects.requireNonNull(session.getSupportedFormats())
                );
            }
            case 6: {
                GroupSaleFragment owner = (GroupSaleFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.products.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 7: {
                MainFragment owner = (MainFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.bestOfferCache.get(position)).selected = !product.selected;
                // The field statusHolder is reported as bestOfferAdapter in the error.
                ProductListAdapter statusHolder = owner.statusHolder;
                if (statusHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bestOfferAdapter");
                    throw null;
                }
                statusHolder.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 8: {
                MainPageFragment owner = (MainPageFragment) this.owner;
                int position = this.position;
                // Kind 8 toggles a PharmacyItem from pendingProducts. Its adapter field,
                // scrollListener, is reported as mainSliderAdapter in the error.
                PharmacyItem product = (PharmacyItem) this.product;
                ((PharmacyItem) owner.pendingProducts.get(position)).selected = !product.selected;
                ProductListAdapter scrollListener = owner.scrollListener;
                if (scrollListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainSliderAdapter");
                    throw null;
                }
                scrollListener.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 9: {
                MainPageFragment owner = (MainPageFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productList.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 10: {
                NewsPageFragment owner = (NewsPageFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productList.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 11: {
                OrderFragment owner = (OrderFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.products.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 12: {
                GenericProductsFragment owner = (GenericProductsFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productList.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 13: {
                SubCatalogFragment2 owner = (SubCatalogFragment2) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productItems.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 14: {
                PromocodePromoFragment owner = (PromocodePromoFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.categoryList.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 15: {
                PromoSubcategoryFragment owner = (PromoSubcategoryFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.products.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 16: {
                PaymentFragment owner = (PaymentFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productList.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 17: {
                // Kind 17 gets its adapter through getProductsAdapter(), with no uninitialized
                // check in this branch.
                SearchSubCatalogFragment owner = (SearchSubCatalogFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.products.get(position)).selected = !product.selected;
                owner.getProductsAdapter().notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 18: {
                SubCatalogFragment owner = (SubCatalogFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productList.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 19: {
                SubCatalogRareFragment owner = (SubCatalogRareFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.products.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 20: {
                SubCatalogFragment3 owner = (SubCatalogFragment3) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productItems.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            case 21: {
                SubCatalogFragment4 owner = (SubCatalogFragment4) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productsSource.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
            // Also reached by any kind value above 21 or below 0.
            default: {
                SubcatalogFragment owner = (SubcatalogFragment) this.owner;
                int position = this.position;
                Product product = (Product) this.product;
                ((Product) owner.productsList.get(position)).selected = !product.selected;
                ProductListAdapter productsAdapter = owner.productsAdapter;
                if (productsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                    throw null;
                }
                productsAdapter.notifyItemChanged(position);
                return Unit.INSTANCE;
            }
        }
    }
}
