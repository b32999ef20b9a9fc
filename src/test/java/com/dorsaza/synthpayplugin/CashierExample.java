/*
 * Walks the cashier screen through three runs a caller could make and prints what each step shows.
 * The first run pays a typed amount through a listed method, the second pays a preset amount in
 * cash, and the third starts with a preset zero amount. The method list and the pay-service
 * binding are seeded with the helpers in SynthPayPluginActivityTest before any screen starts,
 * because the grid already holds its entries when setup returns. Output goes to standard output
 * and nothing is asserted.
 */
package com.dorsaza.synthpayplugin;

import static com.dorsaza.synthpayplugin.SynthPayPluginActivityTest.bindPayService;
import static com.dorsaza.synthpayplugin.SynthPayPluginActivityTest.names;
import static com.dorsaza.synthpayplugin.SynthPayPluginActivityTest.press;
import static com.dorsaza.synthpayplugin.SynthPayPluginActivityTest.putPayMethods;
import static com.dorsaza.synthpayplugin.SynthPayPluginActivityTest.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dorsaza.anypay.service.AnyPaymentReCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

/** Starts the cashier screen as a caller does, plays the master control app, and prints each step. */
@RunWith(RobolectricTestRunner.class)
public class CashierExample {

    static void show(String step, SynthPayPluginActivity a) {
        System.out.println(step + ": amount " + a.synthPayView.getPayMoneyView().getText()
                + ", methods " + names(a) + " cash button "
                + (a.synthPayView.getCashView().getVisibility() == View.VISIBLE ? "shown" : "hidden"));
    }

    static void printResult(Activity a) {
        System.out.println("result handed back: finishing=" + a.isFinishing() + " code=" + shadowOf(a).getResultCode()
                + " " + shadowOf(a).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        putPayMethods("微信", "支付宝", "现金");
        bindPayService();

        SynthPayPluginActivity a = start(null);
        // The leading 0 is not kept and digits count in cents, so 1 2 3 4 shows 12.34.
        press(a, "0", "1", "2", "3", "4");
        show("typed 0 1 2 3 4", a);
        press(a, "确定");
        ShadowLooper.idleMainLooper();
        show("confirmed, panel shown=" + (a.synthPayView.payStyleFragment.getVisibility() == View.VISIBLE), a);
        // 现金 is taken out of the grid for the cash button, so cell 1 holds 支付宝 and its row gives
        // appName 支付宝App and transId T支付宝.
        a.gridViewView.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Intent pay = shadowOf(app).getNextStartedActivity();
        System.out.println("chose 支付宝: launched " + pay.getComponent().getClassName() + " appName="
                + pay.getStringExtra("appName") + " transId=" + pay.getStringExtra("transId")
                + " transData=" + pay.getStringExtra("transData"));
        // Answers as the pay app would. The payment test expects the screen to finish with
        // RESULT_OK and hand back this JSON.
        AnyPaymentReCall.getInstance(app).setResult("{\"appName\":\"支付宝App\",\"transId\":\"T支付宝\",\"resultCode\":\"0\",\"resultMsg\":\"交易成功\"}");
        printResult(a);

        // amt counts cents, so 2000 shows 20.00 with the method panel already open, and the cash
        // intent carries 2000 as a long.
        SynthPayPluginActivity b = start("{\"amt\":\"2000\"}");
        show("preset amt 2000", b);
        b.synthPayView.getCashView().performClick();
        IntentForResult cash = shadowOf(b).getNextStartedActivityForResult();
        System.out.println("chose cash: launched " + cash.intent.getAction() + " amount=" + cash.intent.getLongExtra("amount", 0));
        shadowOf(b).receiveResult(cash.intent, Activity.RESULT_OK, new Intent().putExtra("result", "{\"resultCode\":\"0\",\"resultMsg\":\"现金收款成功\"}"));
        printResult(b);

        // An amount of 0 is out of range, so the screen has already finished with resultMsg 金额超限！
        // when start returns.
        SynthPayPluginActivity c = start("{\"amt\":\"0\"}");
        System.out.print("preset amt 0: ");
        printResult(c);
    }
}
