/*
 * Holds the display data for one promocode entry: its ids, title, code, sale amounts, text fields,
 * balance details, icon, banner, expiry text and sort position. Fields are set once through a
 * chain of constructors: the no-argument one passes a full mask to the masked one, which turns the
 * masked arguments into null and hands the rest to the full constructor. Most fields are final.
 * Only description, fullCheck, withBalance and sort can change afterwards, through their setters.
 * Every field is a reference type, so any getter may return null.
 */
package com.obnerix.android.classes;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PromocodeListItem {
    private final Integer id;
    private final Integer promocodeId;
    private final String title;
    private final String code;
    private final String saleRub;
    private final String salePercent;
    /**
     * Not final, so setDescription can replace it after construction.
     */
    private String description;
    /**
     * Boxed, so it can be true, false or null. The no-argument constructor leaves it null.
     */
    private Boolean fullCheck;
    private final String usageRules;
    private final String linkTitle;
    private Boolean withBalance;
    private final String balance;
    private final String icon;
    private final String banner;
    private final String balanceTitle;
    private final String balanceText;
    private final String dateToText;
    /**
     * Mutable through setSort and null until set when built with the no-argument constructor.
     */
    private Integer sort;

    /**
     * Stores each argument as given, with no checks, so a null argument leaves that field null.
     */
    public PromocodeListItem(Integer id, Integer promocodeId, String title, String code, String saleRub, String salePercent, String description, Boolean fullCheck, String usageRules, String linkTitle, Boolean withBalance, String balance, String icon, String banner, String balanceTitle, String balanceText, String dateToText, Integer sort) {
        this.id = id;
        this.promocodeId = promocodeId;
        this.title = title;
        this.code = code;
        this.saleRub = saleRub;
        this.salePercent = salePercent;
        this.description = description;
        this.fullCheck = fullCheck;
        this.usageRules = usageRules;
        this.linkTitle = linkTitle;
        this.withBalance = withBalance;
        this.balance = balance;
        this.icon = icon;
        this.banner = banner;
        this.balanceTitle = balanceTitle;
        this.balanceText = balanceText;
        this.dateToText = dateToText;
        this.sort = sort;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public PromocodeListItem(Integer id, Integer promocodeId, String title, String code, String saleRub, String salePercent, String description, Boolean fullCheck, String usageRules, String linkTitle, Boolean withBalance, String balance, String icon, String banner, String balanceTitle, String balanceText, String dateToText, Integer sort, int defaults, DefaultConstructorMarker marker) {
        // Bit n, counted from 0, nulls the n-th parameter in declaration order: 0x1 is id and
        // 0x20000 is sort. For example, defaults = 0x6 nulls promocodeId and title and keeps the
        // rest. The marker argument is never read.
        this((defaults & 1) != 0 ? null : id, (defaults & 2) != 0 ? null : promocodeId, (defaults & 4) != 0 ? null : title,
                (defaults & 8) != 0 ? null : code, (defaults & 0x10) != 0 ? null : saleRub, (defaults & 0x20) != 0 ? null : salePercent,
                (defaults & 0x40) != 0 ? null : description, (defaults & 0x80) != 0 ? null : fullCheck, (defaults & 0x100) != 0 ? null : usageRules,
                (defaults & 0x200) != 0 ? null : linkTitle, (defaults & 0x400) != 0 ? null : withBalance, (defaults & 0x800) != 0 ? null : balance,
                (defaults & 0x1000) != 0 ? null : icon, (defaults & 0x2000) != 0 ? null : banner, (defaults & 0x4000) != 0 ? null : balanceTitle,
                (defaults & 0x8000) != 0 ? null : balanceText, (defaults & 0x10000) != 0 ? null : dateToText, (defaults & 0x20000) != 0 ? null : sort);
    }

    /**
     * 262143 is 0x3FFFF, which has the low 18 bits set, one for each of the 18 parameters, so
     * every field starts as null.
     */
    public PromocodeListItem() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null);
    }

    public final String getBalance() {
        return this.balance;
    }

    public final String getBalanceText() {
        return this.balanceText;
    }

    public final String getBalanceTitle() {
        return this.balanceTitle;
    }

    public final String getBanner() {
        return this.banner;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDateToText() {
        return this.dateToText;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * May return null. Unboxing the result directly, for example in an if condition, then throws
     * NullPointerException.
     */
    public final Boolean getFullCheck() {
        return this.fullCheck;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getLinkTitle() {
        return this.linkTitle;
    }

    public final Integer getPromocodeId() {
        return this.promocodeId;
    }

    public final String getSalePercent() {
        return this.salePercent;
    }

    public final String getSaleRub() {
        return this.saleRub;
    }

    public final Integer getSort() {
        return this.sort;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUsageRules() {
        return this.usageRules;
    }

    /**
     * May return null, just as getFullCheck can.
     */
    public final Boolean getWithBalance() {
        return this.withBalance;
    }

    /**
     * One of only four setters. Every field without a setter is final and fixed at construction.
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setFullCheck(Boolean fullCheck) {
        this.fullCheck = fullCheck;
    }

    public final void setSort(Integer sort) {
        this.sort = sort;
    }

    public final void setWithBalance(Boolean withBalance) {
        this.withBalance = withBalance;
    }
}
