package unnamed;

/**
 * A paragraph of the referral link rules (TemplateAdapter viewType 13): title is its number, body
 * its text (AccountResponseHandler fills ReferralLinkFragment.rules from the answer's paragraphs).
 */
public final class ReferralParagraph {
    public String title;
    public String body;

    public ReferralParagraph(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
