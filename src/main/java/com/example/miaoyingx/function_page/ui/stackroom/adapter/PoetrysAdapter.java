/*
 * Renders a poem for the reading screen, one string per row, in SelectableTextView items, applying
 * the font size and line spacing chosen on that screen to every row. Each row registers this
 * adapter as its custom action-menu callback. Selecting text opens a transparent menu with white
 * items for copy, note, excerpt, search and share. The chosen item and the selected text are
 * handed to the hosting PoetryReaderActivity's showPoetryMenu, so the context passed in must be
 * that activity.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryReaderActivity;
import com.example.miaoyingx.utils.ActionMenu;
import com.example.miaoyingx.utils.CustomActionMenuCallBack;
import com.example.miaoyingx.utils.SelectableTextView;

import java.util.ArrayList;
import java.util.List;

public class PoetrysAdapter extends RecyclerView.Adapter<PoetrysAdapter.ViewHolder> implements
         RadioGroup.OnCheckedChangeListener, CustomActionMenuCallBack {
    private Context context;
    private List<String> data;
    private String textType;
    private float spacing;
    private float fontsize;

    /**
     * The boxed Float arguments are unboxed into the fields, so passing null for spacing or
     * fontsize throws a NullPointerException. textType is stored but not read in this adapter.
     */
    public PoetrysAdapter(List<String> data, Context context,Float spacing,Float fontsize,String textType) {
        this.data = data;
        this.context = context;
        this.spacing=spacing;
        this.fontsize=fontsize;
        this.textType=textType;

    }

    @NonNull
    @Override
    public PoetrysAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poetrys, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PoetrysAdapter.ViewHolder holder, int position) {
        holder.txPoetryreaderDetail.setText(data.get(position));
        //传递从诗词阅读界面过来的参数设置
        // 参数设定
        holder.txPoetryreaderDetail.setTextSize(fontsize/3);
        // Adds spacing as extra line spacing with a multiplier of 1. The text size set just before
        // is fontsize divided by 3, so a fontsize of 48 gives 16.
        holder.txPoetryreaderDetail.setLineSpacing(spacing,1);
        // 字体样式
        holder.txPoetryreaderDetail.setTypeface(Typeface.DEFAULT);
        // 清除焦点
        holder.txPoetryreaderDetail.clearFocus();
        //设置标记文本是否两端对齐，左对齐则是false
        holder.txPoetryreaderDetail.setTextJustify(true);
        //不禁止工具条（弹出窗）
        holder.txPoetryreaderDetail.setForbiddenActionMenu(false);

        //自定义工具条（弹出窗）回调
        holder.txPoetryreaderDetail.setCustomActionMenuCallBack(this);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    @Override
    public boolean onCreateCustomActionMenu(ActionMenu actionMenu) {
        //设置动作菜单的背景色
        actionMenu.setActionMenuBgColor(Color.parseColor("#00FFFFFF"), 1);
        //设置菜单项文本颜色，使用颜色值
        actionMenu.setMenuItemTextColor(Color.parseColor("#FFFFFF"));

        //自定义菜单项
        List<String> copyMenuList = new ArrayList();
        // These labels make up the custom menu, in the order they are added.
        copyMenuList.add("复制");
        copyMenuList.add("笔记");
        copyMenuList.add("书摘");
        copyMenuList.add("搜索");
        copyMenuList.add("分享");

        actionMenu.addCustomMenuItem(copyMenuList);

        return true;
    }


    @Override
    public void onCustomActionItemClicked(String menuItemName, String selectedText) {
        //交给诗词阅读界面处理所点的菜单项
        ((PoetryReaderActivity)context).showPoetryMenu(menuItemName,selectedText);
    }
    /**
     * Required by RadioGroup.OnCheckedChangeListener. It does nothing, and no RadioGroup is wired
     * to it in this adapter.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }
    /**
     * Holds the single SelectableTextView of an item_poetrys row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        SelectableTextView txPoetryreaderDetail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txPoetryreaderDetail=itemView.findViewById(R.id.tx_poetryreader_detail);
        }
    }
}
