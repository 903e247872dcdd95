package unnamed

import android.text.SpannableString

/** The gift screen's texts from the server: the button title, the highlighted subtitle and the warning. */
data class GiftTexts(val title: String?, val subtitle: SpannableString?, val warning: String?)
