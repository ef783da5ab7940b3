/*
 * Shows a class's WeChat QR code and WeChat number, with two ways to move into WeChat. initDatas
 * fills wechatQrCode and wechatNumber and wires the three click listeners. processLogic then loads
 * the QR image with Glide, writes the number into the copy button's label and makes lin visible.
 * Scanning starts WeChat's launch intent with a scanner extra. Copying puts the number on the
 * clipboard, opens WeChat's launcher activity and shows a toast.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.utils.ToastUtil;

/**
 * 加入直播间
 */
public class JoinClassActivity extends Baseacivity {


    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.cons)
    RelativeLayout cons;
    @BindView(R.id.lin_wallet_nowork)
    LinearLayout linWalletNowork;
    @BindView(R.id.iv_wxcode)
    ImageView ivWxcode;
    @BindView(R.id.btn_saoma)
    Button btnSaoma;
    @BindView(R.id.btn_fuzhi)
    Button btnFuzhi;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.lin_)
    LinearLayout lin;
    /**
     * Filled in initDatas from the extras, else from mygxsp. Both fall back to empty strings when
     * neither has them.
     */
    private String wechatQrCode;
    private String wechatNumber;


    @Override
    protected int setLayout() {
        return R.layout.activity_join_class;
    }

    @Override
    protected void initDatas() {


        // The callers pass the class's WeChat as extras; the home page's saved one is the fallback.
        wechatQrCode = getIntent().hasExtra("wechatQrCode") ? getIntent().getStringExtra("wechatQrCode") : mygxsp.getString("wxCode", "");
        // If an extra is present it is used even when its value is null, because only hasExtra is
        // checked.
        wechatNumber = getIntent().hasExtra("wechatNumber") ? getIntent().getStringExtra("wechatNumber") : mygxsp.getString("wxNumber", "");

        // The listeners are set by hand instead of through @OnClick. The copy listener reads
        // wechatNumber at tap time, so it sees the value assigned just above.
        onclick();
    }

    private void onclick() {
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnSaoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转微信扫一扫
                openWeixinQRCode(JoinClassActivity.this);

            }
        });

        btnFuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copy(wechatNumber);
                ToastUtil.show(JoinClassActivity.this, "复制成功");
            }
        });

    }

    @Override
    protected void processLogic() {

        // This relies on initDatas having assigned wechatQrCode already. Glide loads the image
        // asynchronously, so ivWxcode can stay blank until the image arrives.
        Glide.with(this).load(wechatQrCode).into(ivWxcode);

        // For example, a number abc123 makes the label 复制微信号：abc123. If neither the extra nor the
        // saved value exists, the label ends at the colon.
        btnFuzhi.setText("复制微信号：" + wechatNumber);


        lin.setVisibility(View.VISIBLE);

    }

    /*
     *
     * 打开微信扫一扫
     * */
    public static void openWeixinQRCode(Context context) {
        try {

            // getLaunchIntentForPackage returns null when the package is not installed. The
            // putExtra call below then throws, and the catch only prints the trace, so the tap has
            // no visible effect.
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage("com.tencent.mm");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK lets the start work from any Context passed to this static method, not only
            // from an activity. CLEAR_TOP brings an existing WeChat task back to its launch
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes content to the system clipboard as plain text, replacing the current primary clip. It
     * then starts WeChat's LauncherUI component explicitly so the user can paste the number there.
     */
    private void copy(String content) {
        //1.获取剪贴板管理者
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        //剪贴板数据封装的对象, label 不影响剪切板的使用.
        ClipData clipData = ClipData.newPlainText(null, content);

        //2.将clipData内容放到系统剪贴板里
        cmb.setPrimaryClip(clipData);


        Intent intent =new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(comp);
        startActivity(intent);

    }


}
