/*
 * Full-screen dialog that shows an HTML notice and a line with two tappable bracketed titles, and
 * reports the user's choices to an IProtocolPolicyListener. The constructor first sets up the
 * window for full screen, then inflates the layout, wires the spans and buttons, and finally
 * stretches the window again with a transparent background. Agree and refuse both dismiss the
 * dialog before notifying the listener, while the close icon and outside taps dismiss it without
 * any callback. A null listener is tolerated because every callback checks it first.
 */
package com.pelvevik.modulelogin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.modulelogin.R;
import com.pelvevik.modulelogin.utils.HtmlTextUtil;
import com.pelvevik.modulelogin.widget.MClickableSpan;

public class MProtocolPolicyDialog extends Dialog {

    private final IProtocolPolicyListener listener;

    public MProtocolPolicyDialog(Context context, IProtocolPolicyListener listener) {
        super(context, R.style.Dialog_FullScreen);
        // Called before setContentView; it only touches the Window, which the Dialog already has
        // once super has run.
        setDialogToFullScreen();
        setContentView(R.layout.dialog_protocol_policy);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        this.listener = listener;

        // The notice is a string resource parsed as HTML, so markup inside it renders as styled
        // text.
        Spanned spanned = HtmlTextUtil.fromHtml(StringUtils.getString(R.string.str_privacy_policy_notice));
        ((TextView) findViewById(R.id.txt_notices)).setText(spanned);

        SpannableString spannableString=new SpannableString("点击查看《用户协议》及《隐私政策》");
        MClickableSpan clickableSpan=new MClickableSpan(ColorUtils.getColor(R.color.common_blue)) {
            @Override
            public void onClick(View widget) {
                // A tap on the first title does nothing when no listener was given.
                if (listener != null) {
                    listener.onClickProtocol();
                }
            }
        };

        MClickableSpan clickableSpanPolicy = new MClickableSpan(ColorUtils.getColor(R.color.common_blue)) {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClickPolicy();
                }
            }
        };

        // The literal has 17 characters; span 4 to 10 covers characters 4 to 9, the first
        // bracketed title with its brackets, and span 11 to 17 covers the second title up to the
        // last character. If the literal is edited, these offsets must change with it, or setSpan
        // marks the wrong text or throws once an end passes the length.
        spannableString.setSpan(clickableSpan,4,10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The TextView below gets LinkMovementMethod so taps reach the spans' onClick, and a
        // transparent highlight so a tap leaves no coloured box.
        spannableString.setSpan(clickableSpanPolicy,11,17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ((TextView) findViewById(R.id.txt_protocol)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.txt_protocol)).setHighlightColor(Color.TRANSPARENT);
        ((TextView) findViewById(R.id.txt_protocol)).setText(spannableString);

        // The close icon only dismisses; no listener method is called.
        findViewById(R.id.img_close).setOnClickListener(view -> dismiss());

        findViewById(R.id.btn_agree).setOnClickListener(view -> {
            // dismiss runs before the callback, so the dialog is already closing when the listener
            // acts, for example by opening another screen.
            dismiss();
            if (listener != null) {
                listener.onClickAgree();
            }
        });
        findViewById(R.id.btn_refuse).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onClickRefuse();
            }
        });

        // Repeats the MATCH_PARENT sizing after the content is set, through both setLayout and
        // explicit attributes.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Colour 0 is fully transparent and replaces the white background set in
            // setDialogToFullScreen, so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    private void setDialogToFullScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // A dim amount of 0 leaves whatever is behind the dialog undimmed.
            window.setDimAmount(0f);
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            View decor = window.getDecorView();
            // Together with the translucent status flag, this lets the layout extend under the
            // status bar, which is made transparent next; the navigation bar stays white.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.WHITE);

            WindowManager.LayoutParams lp = window.getAttributes();
            // Fallback when the window has no attributes yet: new parameters that fill the screen
            // in both directions.
            if (lp == null) {
                lp = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                );
            } else {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            window.setAttributes(lp);
        }
    }

    /**
     * Callbacks for the four user actions. Agree and refuse fire after dismissal, while the two
     * title links leave the dialog open.
     */
    public interface IProtocolPolicyListener {
        void onClickProtocol();

        void onClickPolicy();

        void onClickAgree();

        void onClickRefuse();
    }


}
