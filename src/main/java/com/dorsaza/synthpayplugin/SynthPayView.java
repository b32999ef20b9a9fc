/*
 * Builds a cashier screen entirely in code, with an amount keypad and a payment-method panel, and
 * keeps the typed amount in sync with its display. The constructor assembles a root FrameLayout
 * that holds the page column (colour bar, title bar, amount field, keypad) and, above it, an
 * overlay that starts hidden and holds a header with a cash button and a three-column grid. Digit
 * keys append to inputValue, refreshMoney renders it as hundredths with two decimals, and the
 * confirm key copies it into amount and shows the overlay. setTransData can preset the amount from
 * a JSON string, which locks the keypad behind the visible overlay. getTransData writes amount
 * back into that JSON, and onKeyBack lets the host close the overlay only while the amount is
 * editable.
 */
package com.dorsaza.synthpayplugin;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsaza.synthpayplugin.res.SynthPayColor;
import com.dorsaza.synthpayplugin.res.SynthPayDrawable;
import com.dorsaza.synthpayplugin.util.BitmapStringUtils;
import com.dorsaza.synthpayplugin.util.DeviceUtil;
import com.dorsaza.synthpayplugin.widget.SquareLinearLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class SynthPayView {
    public static final String TAG = "SynthPayView";

    private Activity mActivity;
    private FrameLayout rootView;
    private LinearLayout pageFragment;
    /**
     * Overlay above pageFragment. While it is VISIBLE every keypad key ignores taps, so its
     * visibility also serves as the keypad lock.
     */
    FrameLayout payStyleFragment;

    private ImageView iv_back;
    private TextView tv_pay_money;
    private TextView tv_cash;

    private LinearLayout ll_pay_entry;
    private GridView gridView;

    /**
     * Last confirmed or preset amount in hundredths of the displayed unit. It changes only through
     * pay, clear and setTransData, so editing digits after confirming keeps the old value until
     * confirm or clear runs again.
     */
    private long amount = 0;
    /**
     * Stays false until setTransData runs, so onKeyBack declines every back press before then.
     */
    boolean canEditAmount = false;
    /**
     * Typed digits without a decimal point, e.g. "12345" shown as 123.45. clickOnNum keeps it free
     * of leading zeros and checkValue keeps it at most 99999999999.
     */
    private String inputValue = "";
    /**
     * Always shows two fraction digits, so 5 hundredths renders as 0.05.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Assigned in addKeyBoard. The key handler tells these keys apart by object identity, not by
     * their label text, so the labels can change freely.
     */
    TextView tv_clear, tv_del, tv_commit;

    /**
     * Raw JSON last passed to setTransData, kept so getTransData can return it with only amt
     * replaced.
     */
    private String transData;

    public View getRootView() {
        return rootView;
    }

    public ImageView getBackView() {
        return iv_back;
    }

    public TextView getPayMoneyView() {
        return tv_pay_money;
    }

    public TextView getCashView() {
        return tv_cash;
    }

    /**
     * No adapter is set on the grid in this class; callers fill it through this getter.
     */
    public GridView getGridViewView() {
        return gridView;
    }

    /**
     * The whole view tree exists once this returns and the keypad is usable at once, but
     * canEditAmount stays false until setTransData runs.
     */
    public SynthPayView(Activity activity) {
        mActivity = activity;
        amount = 0;
        createView();

    }

    private void createView() {
        rootView = new FrameLayout(mActivity);

        pageFragment = new LinearLayout(mActivity);
        LinearLayout.LayoutParams pageFragmentParams = new LinearLayout.LayoutParams(-1, -1);
        pageFragment.setLayoutParams(pageFragmentParams);
        pageFragment.setOrientation(LinearLayout.VERTICAL);
        pageFragment.setBackgroundColor(SynthPayColor.BG_SYNTH_PAY_COLOR);

        // Added first so it draws underneath; the overlay added next covers it whenever it is
        // visible.
        rootView.addView(pageFragment);

        payStyleFragment = new FrameLayout(mActivity);
        payStyleFragment.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams payStyleFragment_params = new FrameLayout.LayoutParams(-1, -1);
        // swallow clicks so they do not reach the keyboard underneath
        payStyleFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rootView.addView(payStyleFragment, payStyleFragment_params);

        // This call order sets the vertical order of pageFragment's children: colour bar, title
        // bar, amount field, then keypad. addPayEntry must run after payStyleFragment exists,
        // since it fills and hides it.
        addStatusBar();
        addTitleBar();

        addInputMoney();

        addKeyBoard();

        addPayEntry();

    }

    /**
     * Every key is built here, including delete, clear and confirm, so all keys share one handler
     * that dispatches on which view was tapped. After each tap the display is refreshed, and
     * confirm is enabled only when the typed amount is above zero.
     */
    private TextView getNumView(final String num) {
        TextView tv = new TextView(mActivity);

        tv.setText(num);
        tv.setTextColor(Color.BLACK);
        tv.setBackground(SynthPayDrawable.getItemBg(mActivity));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.dp2px(mActivity, 30));

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keys do nothing while the payment panel is shown, whether confirm opened it or
                // setTransData preset it.
                if (payStyleFragment.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (v == tv_clear) {
                    clear();
                } else if (v == tv_del) {
                    clickOnDel();
                } else if (v == tv_commit) {
                    pay();
                } else {
                    // Digit keys pass their own label, so the label text is the digit that gets
                    // appended.
                    String strNumber = ((TextView) v).getText().toString();
                    clickOnNum(strNumber);
                }

                refreshMoney();

                // Example: tapping 0 on an empty field leaves inputValue empty, getInputMoney
                // returns 0 and confirm stays disabled.
                if (getInputMoney() > 0)
                    tv_commit.setEnabled(true);
                else
                    tv_commit.setEnabled(false);
            }


        });

        return tv;
    }

    /**
     * Stores the typed amount as the confirmed one and opens the panel; the handler still runs
     * refreshMoney and the enable check after this.
     */
    final void pay() {
        amount = getInputMoney();
        payStyleFragment.setVisibility(View.VISIBLE);

    }

    final void refreshMoney() {
        // An empty entry goes to clear, which also resets amount and disables confirm.
        if (TextUtils.isEmpty(inputValue)) {
            clear();
        } else {
            long tempInputValue = Long.parseLong(inputValue);
            // Backstop for the limit that checkValue already enforces: it drops the last digit
            // instead of formatting.
            if (tempInputValue > 99999999999L) {
                clickOnDel();
            } else {
                BigDecimal amount_bigdecimal = new BigDecimal(inputValue);
                // Dividing by 100 places the decimal point: "12345" becomes 123.45 and shows as
                // "123.45", and "7" shows as "0.07".
                String display_amount = df.format(amount_bigdecimal.divide(BigDecimal.valueOf(100)).doubleValue());
                tv_pay_money.setText(display_amount);
            }
        }
    }

    final void clickOnNum(final String num) {
        // Ignores a leading zero so inputValue never starts with 0.
        if (TextUtils.isEmpty(inputValue) && "0".equals(num)) {
            return;
        }
        checkValue(num);
    }

    /**
     * Also resets amount, so clearing after a confirm drops the confirmed value.
     */
    protected void clear() {
        amount = 0;
        tv_pay_money.setText("0.00");
        inputValue = "";

        tv_commit.setEnabled(false);
    }

    final void clickOnDel() {
        if (TextUtils.isEmpty(inputValue)) {
            return;
        }
        // Removes the last typed digit, e.g. "123" becomes "12" (0.12). Deleting the only digit
        // leaves the string empty, and the refresh that follows turns that into a full clear.
        inputValue = inputValue.substring(0, inputValue.length() - 1);
    }

    /**
     * Appends only if the result stays at or below 99999999999 (999999999.99 on screen), so a
     * twelfth digit is rejected. clickOnNum ignores the false result.
     */
    private boolean checkValue(String input) {
        String temp = inputValue + input;
        if (Double.parseDouble(temp) > 99999999999.0) {
            return false;
        } else {
            inputValue = temp;
        }
        return true;
    }

    /**
     * Parses the digit string as a whole number of hundredths; empty input counts as 0.
     */
    final long getInputMoney() {
        if (TextUtils.isEmpty(inputValue)) {
            return 0L;
        }
        BigDecimal amount = new BigDecimal(inputValue);
        return amount.longValue();
    }

    private void addKeyBoard() {
        LinearLayout.LayoutParams params;

        // This weighted spacer absorbs the leftover height, which pushes the keypad to the bottom
        // of the page.
        View representLine1 = new View(mActivity);
        params = new LinearLayout.LayoutParams(-2, -2);
        params.weight = 1;
        pageFragment.addView(representLine1, params);

        // 分割线
        params = new LinearLayout.LayoutParams(-2, 1);
        View representLine = new View(mActivity);
        representLine.setBackgroundColor(SynthPayColor.DIVIDE_LINE);
        pageFragment.addView(representLine, params);

        // 数字键盘
        SquareLinearLayout horizontalLayout = new SquareLinearLayout(mActivity);
        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
        params = new LinearLayout.LayoutParams(-1, -2);

        pageFragment.addView(horizontalLayout, params);
        LinearLayout verticalLayoutLeft = new LinearLayout(mActivity);
        verticalLayoutLeft.setOrientation(LinearLayout.VERTICAL);

        // The digit block gets weight 3 against the action column's 1, so it takes three quarters
        // of the width.
        params = new LinearLayout.LayoutParams(0, -1);
        params.weight = 3;
        horizontalLayout.addView(verticalLayoutLeft, params);

        // All nine digit keys share this one LayoutParams instance, so changing it changes every
        // one of them.
        LinearLayout.LayoutParams params_num = new LinearLayout.LayoutParams(0, -1);
        params_num.weight = 1;

        LinearLayout horizontalNumLayout1 = new LinearLayout(mActivity);
        horizontalNumLayout1.setOrientation(LinearLayout.HORIZONTAL);
        params = new LinearLayout.LayoutParams(-1, 0);
        params.weight = 1;
        verticalLayoutLeft.addView(horizontalNumLayout1, params);

        horizontalNumLayout1.addView(getNumView("1"), params_num);
        horizontalNumLayout1.addView(getNumView("2"), params_num);
        horizontalNumLayout1.addView(getNumView("3"), params_num);

        LinearLayout horizontalNumLayout2 = new LinearLayout(mActivity);
        horizontalNumLayout2.setOrientation(LinearLayout.HORIZONTAL);
        params = new LinearLayout.LayoutParams(-1, 0);
        params.weight = 1;
        verticalLayoutLeft.addView(horizontalNumLayout2, params);

        horizontalNumLayout2.addView(getNumView("4"), params_num);
        horizontalNumLayout2.addView(getNumView("5"), params_num);
        horizontalNumLayout2.addView(getNumView("6"), params_num);

        LinearLayout horizontalNumLayout3 = new LinearLayout(mActivity);
        horizontalNumLayout3.setOrientation(LinearLayout.HORIZONTAL);
        params = new LinearLayout.LayoutParams(-1, 0);
        params.weight = 1;
        verticalLayoutLeft.addView(horizontalNumLayout3, params);

        horizontalNumLayout3.addView(getNumView("7"), params_num);
        horizontalNumLayout3.addView(getNumView("8"), params_num);
        horizontalNumLayout3.addView(getNumView("9"), params_num);

        // Zero gets a row to itself, as wide as the three digit columns.
        TextView tv_zero = getNumView("0");
        params = new LinearLayout.LayoutParams(-1, 0);
        params.weight = 1;

        verticalLayoutLeft.addView(tv_zero, params);

        LinearLayout verticalLayoutRight = new LinearLayout(mActivity);
        verticalLayoutRight.setOrientation(LinearLayout.VERTICAL);
        params = new LinearLayout.LayoutParams(0, -1);
        params.weight = 1;
        horizontalLayout.addView(verticalLayoutRight, params);

        tv_del = getNumView("回退");
        params = new LinearLayout.LayoutParams(-1, 0);
        params.weight = 1;
        verticalLayoutRight.addView(tv_del, params);

        tv_clear = getNumView("清除");
        params = new LinearLayout.LayoutParams(-1, 0);
        params.weight = 1;
        verticalLayoutRight.addView(tv_clear, params);

        // Confirm gets weight 2 against 1 each for delete and clear, so it fills the lower half of
        // the action column.
        tv_commit = getNumView("确定");
        tv_commit.setBackground(SynthPayDrawable.getSubmitBg(mActivity));
        tv_commit.setTextColor(SynthPayColor.getSubmitTextColor());
        params = new LinearLayout.LayoutParams(-1, 0);
        params.weight = 2;
        verticalLayoutRight.addView(tv_commit, params);

    }

    /**
     * The panel is anchored to the bottom of the overlay. The overlay is hidden here, so the
     * keypad works until confirm or setTransData shows it.
     */
    private void addPayEntry() {
        FrameLayout.LayoutParams params;
        ll_pay_entry = new LinearLayout(mActivity);
        ll_pay_entry.setBackgroundColor(SynthPayColor.WHITE);
        ll_pay_entry.setOrientation(LinearLayout.VERTICAL);

        params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.BOTTOM;
        payStyleFragment.addView(ll_pay_entry, params);
        payStyleFragment.setVisibility(View.GONE);

        addPayEntryHeader(ll_pay_entry);
        addPayEntry(ll_pay_entry);
    }

    private void addPayEntry(LinearLayout ll_root) {
        // The grid is a fixed 330dp high with three stretched columns; only its layout is set
        // here.
        gridView = new GridView(mActivity);
        int sw = DeviceUtil.dp2px(mActivity, 120);
        gridView.setColumnWidth(sw);
        gridView.setGravity(Gravity.CENTER);
        gridView.setSelector(new ColorDrawable(SynthPayColor.TRANS_TRANSPARENT));
        gridView.setNumColumns(3);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, DeviceUtil.dp2px(mActivity, 330));
        ll_root.addView(gridView, params);
    }

    private void addPayEntryHeader(LinearLayout ll_root) {
        TextView tv;
        LinearLayout.LayoutParams paramsRoot = new LinearLayout.LayoutParams(-1, DeviceUtil.dp2px(mActivity, 46));

        RelativeLayout rlRoot = new RelativeLayout(mActivity);
        rlRoot.setGravity(Gravity.CENTER_VERTICAL);
        rlRoot.setBackground(SynthPayDrawable.getHeaderBg(mActivity));
        ll_root.addView(rlRoot, paramsRoot);

        tv = new TextView(mActivity);
        tv.setText("请选择收款方式");
        tv.setTextColor(SynthPayColor.HEADER_TITLE_COLOR);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(-2, -2);
        tvParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rlRoot.addView(tv, tvParams);

        // Given a resource id and exposed through getCashView, so the host can attach the cash
        // action.
        tv_cash = new TextView(mActivity);
        tv_cash.setId(R.id.tv_cash);
        tv_cash.setText("￥ 现金");
        tv_cash.setTextColor(SynthPayColor.WHITE);
        tv_cash.setGravity(Gravity.CENTER);
        tv_cash.setBackground(SynthPayDrawable.getCashBg(mActivity));
        tv_cash.setTextSize(16);
        tv_cash.setPadding(DeviceUtil.dp2px(mActivity, 10), DeviceUtil.dp2px(mActivity, 5),
                DeviceUtil.dp2px(mActivity, 15), DeviceUtil.dp2px(mActivity, 5));
        RelativeLayout.LayoutParams cashParams = new RelativeLayout.LayoutParams(-2, -2);
        // Pinned to the end edge and vertically centred, opposite the centred title.
        cashParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        cashParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        cashParams.rightMargin = DeviceUtil.dp2px(mActivity, 5);
        rlRoot.addView(tv_cash, cashParams);
    }

    private void addInputMoney() {
        LinearLayout.LayoutParams params;

        TextView tv_transaction_money = new TextView(mActivity);
        tv_transaction_money.setTextSize(20);
        tv_transaction_money.setTextColor(SynthPayColor.GRAY_TEXT);
        tv_transaction_money.setText("交易金额:");
        tv_transaction_money.setGravity(Gravity.CENTER_VERTICAL);
        tv_transaction_money.setIncludeFontPadding(false);
        params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(DeviceUtil.dp2px(mActivity, 15), DeviceUtil.dp2px(mActivity, 35), 0, 0);
        pageFragment.addView(tv_transaction_money, params);


        LinearLayout rlRoot = new LinearLayout(mActivity);
        rlRoot.setGravity(Gravity.CENTER_VERTICAL);
        rlRoot.setOrientation(LinearLayout.HORIZONTAL);
        rlRoot.setBackground(SynthPayDrawable.getEditTextBg(mActivity));
        params = new LinearLayout.LayoutParams(-1, DeviceUtil.dp2px(mActivity, 55));
        params.setMargins(DeviceUtil.dp2px(mActivity, 15), DeviceUtil.dp2px(mActivity, 23),
                DeviceUtil.dp2px(mActivity, 15), 0);
        pageFragment.addView(rlRoot, params);

        // Weight 1 with end gravity fills the spare width and presses the currency sign against
        // the amount, so both sit at the right of the field.
        TextView tv_flag = new TextView(mActivity);
        tv_flag.setGravity(Gravity.END);
        tv_flag.setTextSize(25);
        tv_flag.setTextColor(SynthPayColor.FG_TXT_MONEY);
        tv_flag.setText("￥");
        tv_flag.setIncludeFontPadding(false);
        params = new LinearLayout.LayoutParams(0, -2);
        params.weight = 1;
        params.gravity = Gravity.BOTTOM;
        rlRoot.addView(tv_flag, params);

        // Only refreshMoney and clear write to this view after it is built here.
        tv_pay_money = new TextView(mActivity);
        tv_pay_money.setId(R.id.tv_pay_money);
        tv_pay_money.setTextSize(35);
        tv_pay_money.setTextColor(SynthPayColor.FG_TXT_MONEY);
        tv_pay_money.setText("0.00");
        tv_pay_money.setIncludeFontPadding(false);
        params = new LinearLayout.LayoutParams(-2, -2);
        params.gravity = Gravity.BOTTOM;
        params.setMarginEnd(DeviceUtil.dp2px(mActivity, 5));
        rlRoot.addView(tv_pay_money, params);
    }

    private void addTitleBar() {
        LinearLayout.LayoutParams params;

        RelativeLayout rlRoot = new RelativeLayout(mActivity);
        rlRoot.setBackgroundColor(SynthPayColor.TITLE_COLOR);
        params = new LinearLayout.LayoutParams(-1, DeviceUtil.dp2px(mActivity, 44));
        pageFragment.addView(rlRoot, params);

        iv_back = new ImageView(mActivity);
        iv_back.setId(R.id.iv_back);
        iv_back.setPadding(DeviceUtil.dp2px(mActivity, 15), DeviceUtil.dp2px(mActivity, 10), DeviceUtil.dp2px
                (mActivity, 20), DeviceUtil.dp2px(mActivity, 10));
        iv_back.setScaleType(ImageView.ScaleType.FIT_XY);
        // The back arrow bitmap is built from a string constant by BitmapStringUtils rather than
        // loaded from resources.
        iv_back.setImageBitmap(BitmapStringUtils.convertStringToBitmap(SynthPayDrawable.BACK_ICON));
        RelativeLayout.LayoutParams backIcon = new RelativeLayout.LayoutParams(DeviceUtil.dp2px(mActivity, 45),
                DeviceUtil.dp2px(mActivity, 38));
        backIcon.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        backIcon.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rlRoot.addView(iv_back, backIcon);

        TextView titleTV = new TextView(mActivity);
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setTextSize(20);
        titleTV.setTextColor(SynthPayColor.WHITE);
        titleTV.setText("收银台");
        RelativeLayout.LayoutParams middleText = new RelativeLayout.LayoutParams(-2, -2);
        middleText.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rlRoot.addView(titleTV, middleText);
    }

    private void addStatusBar() {
        LinearLayout.LayoutParams params;
        View representLine1 = new View(mActivity);
        // A 26dp bar in the title colour, placed above the title bar.
        params = new LinearLayout.LayoutParams(-1, DeviceUtil.dp2px(mActivity, 26));
        representLine1.setBackgroundColor(SynthPayColor.TITLE_COLOR);
        pageFragment.addView(representLine1, params);
    }

    /**
     * Reads amt as a string from the JSON and keeps it only when it lies in 1..99999999999. A
     * missing key, bad JSON, non-numeric text or an out-of-range value all give 0. For
     * {"amt":"1500"} the field shows 15.00, the panel opens at once and the amount is locked. With
     * 0, inputValue is emptied and the keypad stays editable.
     */
    public void setTransData(String transData) {
        this.transData = transData;
        if (TextUtils.isEmpty(transData)) {
            amount = 0;
        } else {
            try {
                JSONObject object = new JSONObject(transData);
                amount = Long.parseLong(object.getString("amt"));
                if (amount <= 0 || amount > 99999999999L) {
                    amount = 0;
                }
            } catch (Exception e) {
                amount = 0;
            }
        }

        if (amount == 0) {
            inputValue = "";
            canEditAmount = true;
            // A clickable overlay swallows taps outside the panel once confirm later opens it.
            payStyleFragment.setClickable(true);
            payStyleFragment.setFocusable(true);
        } else {
            inputValue = amount + "";
            canEditAmount = false;
            // The panel shows at once, and because keys return early while it is visible, the
            // preset amount cannot be changed.
            payStyleFragment.setVisibility(View.VISIBLE);
            payStyleFragment.setClickable(false);
            payStyleFragment.setFocusable(false);
        }
        // Renders the preset amount, or resets to 0.00 and disables confirm when the entry is
        // empty.
        refreshMoney();
    }

    public long getAmount() {
        return amount;
    }

    /**
     * Rebuilds the JSON from the stored string, falling back to an empty object if that string is
     * empty or malformed. It then overwrites amt with the confirmed amount as a number: with no
     * stored data and amount 1500 it returns {"amt":1500}. Other keys pass through unchanged.
     */
    public String getTransData() {
        JSONObject object;
        if (TextUtils.isEmpty(transData)) {
            object = new JSONObject();
        } else {
            try {
                object = new JSONObject(transData);
            } catch (JSONException e) {
                object = new JSONObject();
            }
        }
        try {
            object.put("amt", amount);
        } catch (JSONException e) {

        }
        return object.toString();
    }

    /**
     * Returns true when it consumed the back press by closing the panel. That happens only for an
     * editable amount, so the panel for a preset amount stays open. A false result tells the
     * caller to handle back itself.
     */
    public boolean onKeyBack() {
        if (canEditAmount && payStyleFragment.getVisibility() == View.VISIBLE) {
            payStyleFragment.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
