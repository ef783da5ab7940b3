/*
 * Lets the user pick up to nine images for a writing work, uploads them as one multipart request,
 * then records the work with the returned image URLs and optional text. initDatas reads the work's
 * ids from the Intent, and processLogic builds a three-column grid over pathlist, whose "0" entry
 * is a marker that is never uploaded. SelectPictrue opens the gallery, onActivityResult appends
 * the chosen paths, and delepictrue removes them. The submit click strips the marker and calls
 * uploadImage. Only after the image server answers with code 0 does onUploadWrite post the record,
 * and only its success posts a sticky PoeUpEvent and closes the screen.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.UploadWriteAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.FilesBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoeUpEvent;
import com.example.miaoyingx.function_page.ui.stackroom.bean.UploadWriteBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.GlideEngine;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class UploadWriteActivity extends Baseacivity {

    @BindView(R.id.iv_uploadwrite_return)
    ImageView ivUploadwriteReturn;
    @BindView(R.id.tx_uploadwrite_end)
    TextView txUploadwriteEnd;
    @BindView(R.id.re_upload_write)
    RelativeLayout reUploadWrite;
    @BindView(R.id.edi_uploadwrite)
    EditText ediUploadwrite;
    @BindView(R.id.re_uploadwrite)
    RelativeLayout reUploadwrite;
    @BindView(R.id.recy_uploadwrite)
    RecyclerView recyUploadwrite;
    @BindView(R.id.tx_upload_works)
    TextView txUploadWorks;
    @BindView(R.id.lin_upload_works)
    LinearLayout linUploadWorks;
    private UploadWriteAdapter uploadWriteAdapter;

    private final int REQUEST_CODE_CHOOSE_PHOTO_UPLOAD = 1;
    /**
     * Local image paths shown in the grid, plus the "0" marker, which sits at index 0 when
     * present; this list is given to the adapter, and each change to it is followed by
     * notifyDataSetChanged.
     */
    private List<String> pathlist=new ArrayList<>();//照片的集合
    private String poetryname;//诗名
    private String zuozhe;//作品作者
    private String uploadText;//作品内容
    private String imageurl;//上传的图片
    /**
     * Written on OkHttp's callback thread in uploadImage and read inside the runOnUiThread block
     * that follows it.
     */
    private FilesBean filesBean;//上传的图片实体
    /**
     * Server URLs from the last successful image upload; they are replaced, not appended, on each
     * success, and onUploadWrite joins them into fileUrl.
     */
    private List<String> imgList=new ArrayList<>();//图片地址的集合
    private int bookId;//作品id
    /**
     * Used only as the second value of the sticky PoeUpEvent posted after a successful record
     * upload.
     */
    private int poePosition;//作品position

    @Override
    protected int setLayout() {
        return R.layout.activity_upload_write;
    }

    @Override
    protected void initDatas() {
        Intent intent=getIntent();
        poetryname=intent.getStringExtra("poetryname");
        zuozhe=intent.getStringExtra("zuozhe");
        // Both ints fall back to 0 when the Intent lacks the extra.
        bookId=intent.getIntExtra("bookId",0);//作品id
        poePosition=intent.getIntExtra("poePosition",0); //作品position
        // The title reads the author, a space, then the poem name; a missing string extra shows as
        // "null".
        txUploadWorks.setText(zuozhe+" "+poetryname);
        // Caps the text at 50 characters and drops a typed space or newline; see
        // setEditTextInhibitInputSpace.
        setEditTextInhibitInputSpace(ediUploadwrite,50);

    }

    @Override
    protected void processLogic() {
        // Seeds the "0" marker so an empty selection still has one grid cell and the first gallery
        // pick allows 10 - 1 = 9 images.
        if (pathlist.size()==0){
            pathlist.add("0");
        }

        GridLayoutManager layoutManager=new GridLayoutManager(this,3);
        recyUploadwrite.setLayoutManager(layoutManager);
        recyUploadwrite.setHasFixedSize(true);
        recyUploadwrite.setNestedScrollingEnabled(false);
        uploadWriteAdapter=new UploadWriteAdapter(pathlist,UploadWriteActivity.this,R.layout.item_uploadwrite);
        recyUploadwrite.setAdapter(uploadWriteAdapter);
        onClick();
    }

    private void onClick() {
        ivUploadwriteReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        /*
        * 上传作品
        * */
        txUploadwriteEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()){
                    // A size of 1 is taken as the marker alone, so nothing is sent.
                    if (pathlist.size()==1){
                        ToastUtil.show(UploadWriteActivity.this,"暂无写作作品上传");
                    }else {
                        // Copied so that removing the marker for the request leaves the grid's
                        // list untouched; for example, ["0", a, b] uploads [a, b].
                        List<String> uploadList = new ArrayList<>(pathlist);
                        if (uploadList.get(0).equals("0")){
                            uploadList.remove(0);
                        }
                        uploadImage(uploadList);
                    }
                }
            }
        });

        //监听输入文字的改变
        ediUploadwrite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                uploadText=editable.toString();
            }
        });


    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request started by SelectPictrue with a confirmed selection is handled
        // here.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_UPLOAD && resultCode == RESULT_OK) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : localMediaList) {
                // getRealPath is preferred, and getPath is used when it is null.
                if (localMedia.getRealPath() == null) {
                    pathlist.add(localMedia.getPath());
                } else {
                    pathlist.add(localMedia.getRealPath());

                }
            }
            // Caps the grid by dropping index 0, which is the marker when present: the marker plus
            // 8 images plus 1 new pick gives 10 entries, and removing the marker leaves 9 images.
            if (pathlist.size() > 9) {
                pathlist.remove(0);
            }
            uploadWriteAdapter.notifyDataSetChanged();

        }
    }

    /**
     * 上传多张图片
     */
    private void uploadImage(List<String> pathlist) {
        // The loading view stays up through onUploadWrite; each branch below dismisses it, or
        // onUploadWrite's callbacks do when the code is 0.
        showOkhttploading();
        // A new client is built for each upload, with 60-second connect, read and write timeouts.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();

        // The path "upload/uploadImgs" is joined directly to ApiUrl.BaseURL with no separator
        // added.
        client.newCall(getRequest(ApiUrl.BaseURL + "upload/uploadImgs", pathlist))

                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp callbacks run off the main thread, so dismissing the loading view
                        // and showing the toast are posted to it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadDiss();
                                ToastUtil.show(UploadWriteActivity.this,"网络异常");
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The whole body is read as text whatever the HTTP status; JSON that Gson
                        // can't parse is treated below like a null bean.
                        String string = response.body().string();
                        try {
                            filesBean = new Gson().fromJson(string, FilesBean.class);
                        } catch (JsonParseException e) {
                            filesBean = null;
                        }
                        if (filesBean == null) {
                            runOnUiThread(() -> {
                                loadDiss();
                                ToastUtil.show(UploadWriteActivity.this, "网络异常");
                            });
                            return;
                        }
                        // Only code 0 moves on to creating the record.
                        // OkHttp answers on its own thread: the screen is updated on the main one.
                        runOnUiThread(() -> {
                        if (filesBean.getCode() == 0) {
                            imgList.clear();//清空之前的图片地址
                            // The URLs keep the order the server returns and become fileUrl in the
                            // record.
                            imgList.addAll(filesBean.getData().getImgUrl());

                            onUploadWrite();//上传写作记录

                        } else {
                            loadDiss();
                            // Codes 1118 and 2016 both send the user to LoginActivity and close
                            // this screen; any other nonzero code shows the server's content text.
                            if (filesBean.getCode() == 1118 || filesBean.getCode() == 2016) {
                                ToastUtil.show(UploadWriteActivity.this, "账号异地登录");
                                startActivity(new Intent(UploadWriteActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(UploadWriteActivity.this, filesBean.getContent());
                            }

                        }
                        });

                    }
                });
    }

    /**
     * 生产请求体
     * @param picPath 将图片地址集合
     */
    private static RequestBody getRequestBody(List<String> picPath) {
        // There is no setType call, so OkHttp's default multipart/mixed type is used; each file
        // becomes one part named "files" carrying its file name.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (int i = 0; i < picPath.size(); i++) {
            File file = new File(picPath.get(i));
            String filename = file.getName();
            String type = judgeType(filename);
            // The file is read only when the request is written, so a file that can't be read then
            // ends in onFailure.
            RequestBody imageBody = RequestBody.create(MediaType.parse(type), file);
            builder.addFormDataPart("files", file.getName(), imageBody);
        }
        return builder.build();
    }

    /**
     * 判断类型
     */
    private static String judgeType(String filename) {
        // The MIME type comes from the file name's extension through the JDK's file name map; an
        // unknown extension falls back to application/octet-stream, so every part gets a type.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(filename);
        if (type == null)
            type = "application/octet-stream";
        return type;
    }

    /**
     * 生产请求
     */
    private static Request getRequest(String url, List<String> picPath) {
        Request.Builder builder = new Request.Builder();
        RequestBody requestBody = getRequestBody(picPath);
        builder.url(url).post(requestBody);
        return builder.build();
    }

    /*
    * 生成上传写作作品记录
    * */
    private void onUploadWrite(){
        //作品上传
        HashMap<String,Object> hashMap=new HashMap<>();
        // bookId is always sent, even when it kept the default 0.
        hashMap.put("bookId",bookId);
        String uploadrecord="";
        // The content key is left out of the request when the box is empty, rather than sent with
        // an empty value.
        if (ediUploadwrite.getText().toString()==null||ediUploadwrite.getText().toString().equals("")){

        }else {
            hashMap.put("content",ediUploadwrite.getText().toString());
        }

        // Joins the returned URLs with commas; for example, [u1, u2, u3] gives "u1,u2,u3".
        for (int j=0;j<imgList.size();j++){
            if (j==0){
                uploadrecord=imgList.get(j);
            }else {
                uploadrecord=uploadrecord+","+imgList.get(j);
            }
        }
        hashMap.put("fileUrl",uploadrecord);
        hashMap.put("type",1);//写作
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.uploadrecord)
                .setParamser(hashMap)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<UploadWriteBean>() {
                    @Override
                    public void error(String msg, int code) {
                        // On failure the screen stays open with the chosen images, so a new submit
                        // uploads the images again before retrying the record.
                        loadDiss();
                        initcloseKeyBoard();
                        ToastUtil.show(UploadWriteActivity.this,msg);
                    }

                    @Override
                    public UploadWriteBean convert(JsonElement result) {
                        UploadWriteBean uploadWriteBean=new Gson().fromJson(result,UploadWriteBean.class);
                        return uploadWriteBean;
                    }

                    @Override
                    public void onSucess(UploadWriteBean beanClass) {
                        loadDiss();
                        initcloseKeyBoard();
                        // Sticky, so a subscriber that registers after this screen closes still
                        // receives type 1 and poePosition.
                        EventBus.getDefault().postSticky(new PoeUpEvent(1,poePosition));
                        ToastUtil.show(UploadWriteActivity.this,"上传成功");
                        finish();
                    }
                });
    }
    /*
     * 删除照片
     * */
    public void delepictrue(int position) {
        // When the marker is at index 0, the entry at position is simply removed; otherwise the
        // nine-image cap had dropped the marker, so it is put back at the front after the removal.
        if (pathlist.get(0).equals("0")) {
            pathlist.remove(position);
        } else {
            pathlist.remove(position);
            pathlist.add(0, "0");
        }
        uploadWriteAdapter.notifyDataSetChanged();
    }
    /*
    * 选择照片
    * */
    public void SelectPictrue(){
        // The gallery shows images only, with no camera or GIFs, and compresses at quality 80; the
        // result returns through onActivityResult under REQUEST_CODE_CHOOSE_PHOTO_UPLOAD.
        PictureSelector.create(UploadWriteActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isWithVideoImage(false) // 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(10-pathlist.size())// 最大图片选择数量
                .setRequestedOrientation(-1)
                .isPreviewImage(true)

                .isCamera(false)
                .isZoomAnim(true)
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .isGif(false)
                .isPreviewEggs(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)

              .forResult(this.REQUEST_CODE_CHOOSE_PHOTO_UPLOAD);



    }

    private void initcloseKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, and in that case nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (null != view) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



    // 禁止输入框输入空格
    public static void setEditTextInhibitInputSpace(EditText editText, int number) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only a source that is exactly one space or one newline is blocked, so typed
                // spaces are dropped, but pasted text that contains spaces is kept; returning null
                // accepts the input unchanged.
                if (" ".equals(source.toString()) || "\n".equals(source.toString())) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters the EditText already had, and the length filter caps the
        // content at number characters.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(number)});
    }


}
