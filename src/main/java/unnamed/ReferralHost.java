package unnamed;

/** The callback that a screen hands to TemplateAdapter for its referral rule rows (viewType 13); its type picks the adapter's overload. */
public interface ReferralHost {
}
