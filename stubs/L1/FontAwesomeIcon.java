// Stand-in for the shortened Font Awesome icon enum: each constant hands on to the real FontAwesome.Icon of that name.
package L1;

import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

public enum FontAwesomeIcon {
    faw_keyboard, faw_list_ul, faw_newspaper, faw_cog, faw_star, faw_info_circle, faw_save,
    faw_trash_alt, faw_facebook_square, faw_user_lock, faw_envelope;

    public final FontAwesome.Icon icon = FontAwesome.Icon.valueOf(name());
}
