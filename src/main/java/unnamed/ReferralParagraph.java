package unnamed;

/** A paragraph of the referral link rules (TemplateAdapter viewType 13). */
public final class ReferralParagraph {
    public String title;
    public String body;
}
