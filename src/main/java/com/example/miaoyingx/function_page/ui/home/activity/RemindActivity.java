/*
 * Lets the learner choose between resuming saved progress and starting a new unit. The book id,
 * book name, daily learning value and sentence count come in as intent extras and are passed on
 * unchanged to the next screen. Continue checks stored progress lists in a fixed order and opens
 * the matching study or test screen. New clears all three lists and opens StudyActivity. Both
 * buttons finish this screen before starting the next one.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.TestOneActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.TestTwoActivity;

public class RemindActivity extends Baseacivity {
    @BindView(R.id.iv_Remind_return)
    ImageView ivRemindReturn;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_Remind)
    TextView tvRemind;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.btn_new)
    Button btnNew;
    @BindView(R.id.btn_jixu)
    Button btnJixu;
    @BindView(R.id.tv_top)
    TextView tvTop;
    /**
     * These four values are only read from the intent and forwarded as extras under the same keys.
     */
    private String bookid;
    private String bookname;
    private int Learntime;
    private int LearnSentenceNum;
    @Override
    protected int setLayout() {
        return R.layout.activity_remind;
    }

    @Override
    protected void initDatas() {
        Intent intent=getIntent();
        bookid=intent.getStringExtra("bookId");
        bookname=intent.getStringExtra("bookName");
        // Missing int extras default to 0 and are forwarded as 0.
        Learntime=intent.getIntExtra("daylearn",0);
        LearnSentenceNum=intent.getIntExtra("LearnSentenceNum",0);

    }

    @Override
    protected void processLogic() {
        onClick();

    }

    private void onClick() {
        ivRemindReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnJixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only marks this screen to close, so startActivity below still runs and
                // opens the next screen.
                finish();
                //跳转到学习界面
                if (mygxsp.getString("Studylist","")==null || mygxsp.getString("Studylist","").equals("")){//判断进入的study
                    if (mygxsp.getString("Testonelist","")==null || mygxsp.getString("Testonelist","").equals("")){//判断进入的测试一
                        // When all three lists are empty, nothing is started and this screen just
                        // closes.
                        if (mygxsp.getString("TestTwolist","")==null || mygxsp.getString("TestTwolist","").equals("")){//判断进入的测试二
                        }else {
                            Intent intent = new Intent(RemindActivity.this, TestTwoActivity.class);
                            intent.putExtra("bookId", bookid);
                            intent.putExtra("bookName", bookname);
                            intent.putExtra("daylearn", Learntime);
                            intent.putExtra("LearnSentenceNum", LearnSentenceNum);
                            startActivity(intent);
                        }

                    }else {
                        Intent intent=new Intent(RemindActivity.this, TestOneActivity.class);
                        intent.putExtra("bookId",bookid);
                        intent.putExtra("bookName",bookname);
                        intent.putExtra("daylearn",Learntime);
                        intent.putExtra("LearnSentenceNum",LearnSentenceNum);
                        startActivity(intent);
                    }

                }else {
                    Intent intent=new Intent(RemindActivity.this, StudyActivity.class);
                    intent.putExtra("bookId",bookid);
                    intent.putExtra("bookName",bookname);
                    intent.putExtra("daylearn",Learntime);
                    intent.putExtra("LearnSentenceNum",LearnSentenceNum);
                    startActivity(intent);
                }
            }
        });
        //学习新的单元时置空三个空缺记录的sp
        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                //跳转到学习界面
                    edit.putString("Studylist","").commit();
                    edit.putString("Testonelist","").commit();
                    edit.putString("TestTwolist","").commit();
                    Intent intent=new Intent(RemindActivity.this, StudyActivity.class);
                    intent.putExtra("bookId",bookid);
                    intent.putExtra("bookName",bookname);
                    intent.putExtra("daylearn",Learntime);
                    intent.putExtra("LearnSentenceNum",LearnSentenceNum);
                    startActivity(intent);

            }
        });
    }
}
