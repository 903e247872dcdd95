package unnamed;

/** A registered check of the account (TemplateAdapter viewType 0); status 1 is a winning check. */
public final class AccountCheckItem {
    public String title;
    public Integer status;
    public String statusText;
}
