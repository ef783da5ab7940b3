/*
 * Binds one page per poem for a RecyclerView reader: title, "[dynasty]author", and the poem lines
 * through a nested PoetrysAdapter that uses the font size, spacing and typeface read from
 * Baseacivity.mygxsp. Each page has a tabbed panel for analysis, notes and translation, with tabs
 * hidden when their data is empty, and a panel of other users' works that is split by work type 0,
 * 1 and 2. The caller supplies per-position lists (detailsList, poetryDetailslist, musicList) that
 * are read at bind time with the same adapter position as datas, so all of them must be at least
 * as long as datas. Click handlers cast context to PoetryReaderActivity and call it to open or
 * close the works panel, load works, play audio and toggle likes, so the adapter works only inside
 * that activity. The setters store new display settings and notify the poetrysAdapter field.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.HotTiDetailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.MorePoetryDetailActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryReaderActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DaskBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;
import com.example.miaoyingx.utils.IsClickUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Each item is one poem page, and every per-position list shares the index of datas.
 */
public class PoetryReaderAdapter extends RecyclerView.Adapter<PoetryReaderAdapter.ViewHolder> {

    private Context context;
    /**
     * The poems to show; its size is the item count.
     */
    private List<PoetryListBean.DataBean> datas;
    private PoetrysAdapter poetrysAdapter;
    /**
     * i is the poem font size and jianju the line spacing, read from the "mypoefontsize" and
     * "mypoespacing" preferences with 0 as the default, and passed to every new PoetrysAdapter.
     */
    private float i, jianju;
    /**
     * Per-position flag: true means the works panel rePoetryDetails is open on that page and the
     * activity menu is hidden.
     */
    private List<Boolean> detailsList;
    /**
     * Per-position list of works; an entry may be null or empty, which the bind checks before
     * reading it.
     */
    private List<List<DaskBean>> poetryDetailslist;
    private String TextType;
    /**
     * The three index fields are scratch values reset on every bind; click handlers read final
     * copies taken after the works loop.
     */
    private int bookId, huaposition = -1, readposition = -1, ziposition = -1;
    /**
     * Per-position flag that picks the animated horn GIF over the static voice icon.
     */
    private List<Boolean> musicList;

    /**
     * The lists are stored by reference, so the caller's later changes show up on the next bind
     * after a notify call; the preferences are read only here.
     */
    public PoetryReaderAdapter(List<PoetryListBean.DataBean> datas, Context context, List<Boolean>  detailsList, List<List<DaskBean>> poetryDetailslist, int bookId, List<Boolean> musicList) {
        this.context = context;
        this.datas = datas;
        i = Baseacivity.mygxsp.getFloat("mypoefontsize", 0);
        jianju = Baseacivity.mygxsp.getFloat("mypoespacing", 0);
        this.detailsList = detailsList;
        this.poetryDetailslist = poetryDetailslist;
        this.bookId = bookId;
        this.musicList=musicList;
        // An empty string results when no typeface has been saved.
        TextType = Baseacivity.mygxsp.getString("PoeTypeface", "");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself; parent is
        // still passed so the root's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_poetryreader, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.txPoetryreaderPoetry.setText(datas.get(position).getBookName());
        // A dynasty D and author A give the label "[D]A".
        holder.txPoetryreaderName.setText("[" + datas.get(position).getDynasty() + "]" + datas.get(position).getAuthor());
        // A fresh vertical layout manager is made per bind because a RecyclerView cannot share one
        // layout manager with another list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyPoetryread.setLayoutManager(layoutManager);
        holder.recyPoetryread.setHasFixedSize(true);
        // With nested scrolling off, the inner list scrolls together with the page instead of on
        // its own.
        holder.recyPoetryread.setNestedScrollingEnabled(false);
        // A new adapter is built for every bind and kept in the field, so the setters at the end
        // notify the adapter from the latest bind.
        poetrysAdapter = new PoetrysAdapter(datas.get(position).getContent(), context, jianju, i, TextType);
        holder.recyPoetryread.setAdapter(poetrysAdapter);
        // Holders are recycled, so every tab, list and colour is reset to the default state
        // (analysis tab selected in blue #47B3FE, others gray #666666) before the empty-data cases
        // change it.
        holder.rePoetryreaderDetails.setVisibility(View.VISIBLE);
        holder.txPoetryreaderAnaly.setVisibility(View.VISIBLE);
        holder.txReaderDetails.setVisibility(View.VISIBLE);
        holder.txPoetryreaderNotes.setVisibility(View.VISIBLE);
        holder.txPoetryreaderTranslation.setVisibility(View.VISIBLE);
        holder.recyNotes.setVisibility(View.GONE);
        holder.recyExplain.setVisibility(View.GONE);
        holder.txPoetryreaderAnaly.setTextColor(Color.parseColor("#47B3FE"));
        holder.txPoetryreaderNotes.setTextColor(Color.parseColor("#666666"));
        holder.txPoetryreaderTranslation.setTextColor(Color.parseColor("#666666"));
        //出现没有解析，注解，译文的情况
        if (datas.get(position).getAnalyse().equals("") && datas.get(position).getTranslation().isEmpty() && datas.get(position).getAnnotation().isEmpty()) {
            holder.rePoetryreaderDetails.setVisibility(View.GONE);
        } else if (datas.get(position).getAnalyse().equals("")) {
            holder.rePoetryreaderDetails.setVisibility(View.VISIBLE);
            holder.txPoetryreaderAnaly.setVisibility(View.GONE);
            holder.txReaderDetails.setVisibility(View.GONE);
            // Only the translation is left here, so the translation list is shown and its tab
            // highlighted.
            if (datas.get(position).getAnnotation().isEmpty()) {
                holder.txPoetryreaderNotes.setVisibility(View.GONE);
                holder.recyNotes.setVisibility(View.GONE);
                holder.recyExplain.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.recyExplain.setLayoutManager(linearLayoutManager);
                holder.recyExplain.setHasFixedSize(true);
                holder.recyExplain.setNestedScrollingEnabled(false);
                ExplainAdapter explainAdapter = new ExplainAdapter(datas.get(position).getTranslation(), context, R.layout.item_poetry_explain);
                holder.recyExplain.setAdapter(explainAdapter);
                holder.txPoetryreaderTranslation.setTextColor(Color.parseColor("#47B3FE"));
            } else {
                holder.recyNotes.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.recyNotes.setLayoutManager(linearLayoutManager);
                holder.recyNotes.setHasFixedSize(true);
                holder.recyNotes.setNestedScrollingEnabled(false);
                NotesAdapter notesAdapter = new NotesAdapter(datas.get(position).getAnnotation(), context, R.layout.item_poetry_notes);
                holder.recyNotes.setAdapter(notesAdapter);
                holder.txPoetryreaderNotes.setTextColor(Color.parseColor("#47B3FE"));
                if (datas.get(position).getTranslation().isEmpty()) {
                    holder.recyExplain.setVisibility(View.GONE);
                    holder.txPoetryreaderTranslation.setVisibility(View.GONE);
                }
            }

        } else if (datas.get(position).getAnnotation().isEmpty()) {
            holder.rePoetryreaderDetails.setVisibility(View.VISIBLE);
            holder.txPoetryreaderNotes.setVisibility(View.GONE);
            holder.recyNotes.setVisibility(View.GONE);
            if (datas.get(position).getTranslation().isEmpty()) {
                holder.recyExplain.setVisibility(View.GONE);
                holder.txPoetryreaderTranslation.setVisibility(View.GONE);
            }
        }
        // The text is set in every case; when analysis is "" its view is already hidden.
        holder.txReaderDetails.setText(datas.get(position).getAnalyse());
        // Each bind also calls showMenu, so the menu state follows the flag of the page bound
        // last.
        if (detailsList.get(position)) {
            holder.rePoetryDetails.setVisibility(View.VISIBLE);
            ((PoetryReaderActivity) context).showMenu(false);
        } else {
            holder.rePoetryDetails.setVisibility(View.GONE);
            ((PoetryReaderActivity) context).showMenu(true);
        }
        if (musicList.get(position)){
            // asGif() makes Glide decode the drawable as an animated GIF so the horn animates; the
            // else branch loads a still image.
            Glide.with(context).asGif().load(R.drawable.horn).into(holder.imaPoetrylangMusic);
        }else {
            Glide.with(context).load(R.mipmap.poetryvioce).into(holder.imaPoetrylangMusic);
        }
        // Resetting before the loop keeps an index from a previous page from reaching this page's
        // handlers.
        huaposition = -1;
        readposition = -1;
        ziposition = -1;
        // All three work sections start hidden and are shown only when the loop finds a work of
        // that type.
        holder.rePoetryreaderZi.setVisibility(View.GONE);
        holder.rePoetryreaderReader.setVisibility(View.GONE);
        holder.rePoetryreaderHuati.setVisibility(View.GONE);
        // A null entry is checked before isEmpty() so that an unloaded page does not throw.
        if (poetryDetailslist.get(position) != null && !poetryDetailslist.get(position).isEmpty()) {
            for (int j = 0; j < poetryDetailslist.get(position).size(); j++) {
                // Works whose bookId is 0 are skipped. When several works share a type, later ones
                // overwrite the views and the index. For example, types [0,2,0] give readposition
                // 2 and huaposition 1, while ziposition stays -1.
                if (poetryDetailslist.get(position).get(j).getBookId() != 0) {
                    if (poetryDetailslist.get(position).get(j).getWorkType() == 0) {
                        holder.rePoetryreaderReader.setVisibility(View.VISIBLE);
                        // Click handlers below read copies of readposition, ziposition and
                        // huaposition taken after this loop. Each stays -1 unless a work of its
                        // type is bound on this page.
                        readposition = j;
                        // If the avatar fails to load, Glide shows the zhanweitu image instead.
                        Glide.with(context).load(poetryDetailslist.get(position).get(j).getHeadImg()).error(R.mipmap.zhanweitu).into(holder.imaPoetrylangPhoto);
                        holder.txPoetrylangName.setText(poetryDetailslist.get(position).get(j).getNickname());
                        // An empty works text hides the comment line instead of showing a blank
                        // row.
                        if (poetryDetailslist.get(position).get(j).getWorks().equals("")) {
                            holder.txLangComment.setVisibility(View.GONE);
                        } else {
                            holder.txLangComment.setVisibility(View.VISIBLE);
                            holder.txLangComment.setText(poetryDetailslist.get(position).get(j).getWorks());
                        }
                        holder.txPoetrylangTime.setText(poetryDetailslist.get(position).get(j).getCreateTime());
                        // String.valueOf is needed because TextView.setText(int) treats an int as
                        // a string resource id.
                        holder.txPoetrylangNumber.setText(String.valueOf(poetryDetailslist.get(position).get(j).getCount()));
                        holder.txPoetryreaderTime.setText(String.valueOf(poetryDetailslist.get(position).get(j).getMp3Time()));
                        // The current like state chooses good2 or good1; the like handler sends
                        // the opposite state to the activity.
                        if (poetryDetailslist.get(position).get(j).isCurrentStatus()) {
                            holder.imaPoetrylangPraise.setBackgroundResource(R.mipmap.good2);
                        } else {
                            holder.imaPoetrylangPraise.setBackgroundResource(R.mipmap.good1);
                        }
                    } else if (poetryDetailslist.get(position).get(j).getWorkType() == 1) {
                        holder.rePoetryreaderZi.setVisibility(View.VISIBLE);
                        ziposition = j;
                        Glide.with(context).load(poetryDetailslist.get(position).get(j).getHeadImg()).error(R.mipmap.zhanweitu).into(holder.imaPoetryziPhoto);
                        holder.txPoetryziName.setText(poetryDetailslist.get(position).get(j).getNickname());
                        if (poetryDetailslist.get(position).get(j).getWorks().equals("")) {
                            holder.txPoetryziExplain.setVisibility(View.GONE);
                        } else {
                            holder.txPoetryziExplain.setVisibility(View.VISIBLE);
                            holder.txPoetryziExplain.setText(poetryDetailslist.get(position).get(j).getWorks());
                        }
                        holder.txPoetryziTime.setText(poetryDetailslist.get(position).get(j).getCreateTime());
                        holder.txPoetryziNumber.setText(String.valueOf(poetryDetailslist.get(position).get(j).getCount()));
                        if (poetryDetailslist.get(position).get(j).isCurrentStatus()) {
                            holder.imaPoetryziPraise.setBackgroundResource(R.mipmap.good2);
                        } else {
                            holder.imaPoetryziPraise.setBackgroundResource(R.mipmap.good1);
                        }
                        // A null url list hides the picture grid; otherwise the pictures appear in
                        // a three-column grid.
                        if (poetryDetailslist.get(position).get(j).getUrl() == null) {
                            holder.recyFragmentZi.setVisibility(View.GONE);
                        } else {
                            holder.recyFragmentZi.setVisibility(View.VISIBLE);
                            GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
                            holder.recyFragmentZi.setLayoutManager(linearLayoutManager);
                            holder.recyFragmentZi.setHasFixedSize(true);
                            holder.recyFragmentZi.setNestedScrollingEnabled(false);
                            ZiPictruesAdapter ziPictruesAdapter = new ZiPictruesAdapter(poetryDetailslist.get(position).get(j).getUrl(), context, R.layout.item_zi_pictrue);
                            holder.recyFragmentZi.setAdapter(ziPictruesAdapter);
                        }
                    } else if (poetryDetailslist.get(position).get(j).getWorkType() == 2) {
                        holder.rePoetryreaderHuati.setVisibility(View.VISIBLE);
                        huaposition = j;
                        Glide.with(context).load(poetryDetailslist.get(position).get(j).getHeadImg()).error(R.mipmap.zhanweitu).into(holder.imaReaderPhoto);
                        holder.txPoetryreaderHuati.setText(poetryDetailslist.get(position).get(j).getTopic());
                        if (poetryDetailslist.get(position).get(j).getWorks().equals("")) {
                            holder.txReaderHtdetail.setVisibility(View.GONE);
                        } else {
                            holder.txReaderHtdetail.setVisibility(View.VISIBLE);
                            holder.txReaderHtdetail.setText(poetryDetailslist.get(position).get(j).getWorks());
                        }

                        holder.txReaderName.setText(poetryDetailslist.get(position).get(j).getNickname());
                        // A participate count of 12 gives "共12篇内容>".
                        holder.txHuatiNumber.setText("共" + poetryDetailslist.get(position).get(j).getParticipateCount() + "篇内容" + ">");
                    }
                }
            }
        } else {
            // No works for this page, so all three sections stay hidden (already set above).
            holder.rePoetryreaderZi.setVisibility(View.GONE);
            holder.rePoetryreaderReader.setVisibility(View.GONE);
            holder.rePoetryreaderHuati.setVisibility(View.GONE);
        }
        // Locals are used because the index fields are shared by all holders and change on the
        // next bind, while anonymous listeners need effectively final values.
        final int huaposition = this.huaposition, readposition = this.readposition, ziposition = this.ziposition;

        // Tapping the page toggles the works panel. When it is open, it closes and the activity
        // records the closed state. When it is closed, cached works are shown through showDetails
        // if the first work has a bookId and all three text parts are present; otherwise initDesk
        // is asked to load works for this poem. Both of these paths open the panel and hide the
        // menu.
        holder.nest_poetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsList.get(position)) {
                    holder.rePoetryDetails.setVisibility(View.GONE);
                    ((PoetryReaderActivity) context).showDetails(position, false);
                    ((PoetryReaderActivity) context).showMenu(true);
                } else {
                    if (poetryDetailslist.get(position) != null && !poetryDetailslist.get(position).isEmpty()) {
                        // Only the first cached work's bookId is tested, together with all three
                        // text fields of the poem.
                        if (poetryDetailslist.get(position).get(0).getBookId() != 0&&!datas.get(position).getAnalyse().equals("")&&!datas.get(position).getTranslation().isEmpty()&&!datas.get(position).getAnnotation().isEmpty()) {
                            holder.rePoetryDetails.setVisibility(View.VISIBLE);
                            ((PoetryReaderActivity) context).showDetails(position, true);
                            ((PoetryReaderActivity) context).showMenu(false);
                        }else {
                            holder.rePoetryDetails.setVisibility(View.VISIBLE);
                            ((PoetryReaderActivity) context).initDesk(datas.get(position).getBookId(), position, true);
                            ((PoetryReaderActivity) context).showMenu(false);
                        }
                    }else {
                        holder.rePoetryDetails.setVisibility(View.VISIBLE);
                        ((PoetryReaderActivity) context).initDesk(datas.get(position).getBookId(), position, true);
                        ((PoetryReaderActivity) context).showMenu(false);
                    }
                }
            }
        });

        // The analysis tab restores the analysis text and hides both lists.
        holder.txPoetryreaderAnaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.txPoetryreaderAnaly.setTextColor(Color.parseColor("#47B3FE"));
                holder.txPoetryreaderNotes.setTextColor(Color.parseColor("#666666"));
                holder.txPoetryreaderTranslation.setTextColor(Color.parseColor("#666666"));
                holder.txReaderDetails.setText(datas.get(position).getAnalyse());
                holder.txReaderDetails.setVisibility(View.VISIBLE);
                holder.recyNotes.setVisibility(View.GONE);
                holder.recyExplain.setVisibility(View.GONE);
            }
        });
        // A new NotesAdapter and layout manager are built on every tap from the poem's annotation,
        // then the notes list replaces the other two views.
        holder.txPoetryreaderNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.txPoetryreaderAnaly.setTextColor(Color.parseColor("#666666"));
                holder.txPoetryreaderNotes.setTextColor(Color.parseColor("#47B3FE"));
                holder.txPoetryreaderTranslation.setTextColor(Color.parseColor("#666666"));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.recyNotes.setLayoutManager(linearLayoutManager);
                holder.recyNotes.setHasFixedSize(true);
                holder.recyNotes.setNestedScrollingEnabled(false);
                NotesAdapter notesAdapter = new NotesAdapter(datas.get(position).getAnnotation(), context, R.layout.item_poetry_notes);
                holder.recyNotes.setAdapter(notesAdapter);
                holder.txReaderDetails.setVisibility(View.GONE);
                holder.recyNotes.setVisibility(View.VISIBLE);
                holder.recyExplain.setVisibility(View.GONE);
            }
        });
        // This mirrors the notes tab: it rebuilds the translation list on every tap and shows only
        // that list.
        holder.txPoetryreaderTranslation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.txPoetryreaderAnaly.setTextColor(Color.parseColor("#666666"));
                holder.txPoetryreaderNotes.setTextColor(Color.parseColor("#666666"));
                holder.txPoetryreaderTranslation.setTextColor(Color.parseColor("#47B3FE"));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.recyExplain.setLayoutManager(linearLayoutManager);
                holder.recyExplain.setHasFixedSize(true);
                holder.recyExplain.setNestedScrollingEnabled(false);
                ExplainAdapter explainAdapter = new ExplainAdapter(datas.get(position).getTranslation(), context, R.layout.item_poetry_explain);
                holder.recyExplain.setAdapter(explainAdapter);
                holder.txReaderDetails.setVisibility(View.GONE);
                holder.recyNotes.setVisibility(View.GONE);
                holder.recyExplain.setVisibility(View.VISIBLE);
            }
        });

        // Opens the topic detail screen with extras taken from the type-2 work at huaposition,
        // including that index as "topicposition".
        holder.txHuatiNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HotTiDetailsActivity.class);
                intent.putExtra("type", "a");
                intent.putExtra("bookId", poetryDetailslist.get(position).get(huaposition).getBookId());
                intent.putExtra("topicId", poetryDetailslist.get(position).get(huaposition).getTopicId());
                intent.putExtra("topicname", poetryDetailslist.get(position).get(huaposition).getTopic());
                intent.putExtra("topicnumber", poetryDetailslist.get(position).get(huaposition).getParticipateCount());
                intent.putExtra("topicposition", huaposition);
                context.startActivity(intent);
            }
        });
        // The "type" extra "a" goes with the bookId of the topic work (huaposition).
        holder.txPoetryreaderMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MorePoetryDetailActivity.class);
                intent.putExtra("type", "a");
                intent.putExtra("bookId", poetryDetailslist.get(position).get(huaposition).getBookId());
                context.startActivity(intent);
            }
        });
        // Type "b" uses the bookId of the recording work at readposition.
        holder.txPoetrylangMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MorePoetryDetailActivity.class);
                intent.putExtra("type", "b");
                intent.putExtra("bookId", poetryDetailslist.get(position).get(readposition).getBookId());
                context.startActivity(intent);
            }
        });
        // When IsClickUtils.ischeck() returns true, the first URL of the recording work and the
        // page position go to the activity's media player.
        holder.rePoetrylangMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    ((PoetryReaderActivity) context).initMediaPlayer(poetryDetailslist.get(position).get(readposition).getUrl().get(0),position);
                }
            }
        });
        // The like toggle sends the page position, the new like state (the inverse of the current
        // one), work-type code 1, the work id and its index in the list.
        holder.linPoetrylangGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (poetryDetailslist.get(position).get(readposition).isCurrentStatus()) {
                  ((PoetryReaderActivity) context).Thumbok(position,false,1,poetryDetailslist.get(position).get(readposition).getId(),readposition);
                }else {
                    ((PoetryReaderActivity) context).Thumbok(position,true,1,poetryDetailslist.get(position).get(readposition).getId(),readposition);

                }
            }
        });
        // Type "c" uses the bookId of the picture work at ziposition.
        holder.txPoetryziMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MorePoetryDetailActivity.class);
                intent.putExtra("type", "c");
                intent.putExtra("bookId", poetryDetailslist.get(position).get(ziposition).getBookId());
                context.startActivity(intent);
            }
        });

        // This is the same like toggle as the recording's, but with work-type code 2 and the
        // picture work at ziposition.
        holder.imaPoetryziPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (poetryDetailslist.get(position).get(ziposition).isCurrentStatus()) {
                    ((PoetryReaderActivity) context).Thumbok(position,false,2,poetryDetailslist.get(position).get(ziposition).getId(),ziposition);
                }else {
                    ((PoetryReaderActivity) context).Thumbok(position,true,2,poetryDetailslist.get(position).get(ziposition).getId(),ziposition);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One page per poem.
        return datas.size();
    }

    /**
     * Holds every child view of item_poetryreader so that binding does no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout reReaderPoetry;
        // 白的整合部分
        TextView txPoetryreaderPoetry, txPoetryreaderName;
        RecyclerView recyPoetryread;
        RecyclerView recyExplain, recyNotes;
        RecyclerView recyFragmentZi;

        //黑色滑栏部分
        RelativeLayout rePoetryreaderDetails, rePoetryDetails;
        TextView txPoetryreaderAnaly, txPoetryreaderNotes, txPoetryreaderTranslation, txReaderDetails;

        //读者的部分
        RelativeLayout rePoetryreaderReader;
        TextView txPoetryreaderMore;

        //话题的部分
        TextView txPoetryreaderHuati, txReaderHtdetail;
        CircleImageView imaReaderPhoto;
        ImageView imaPoetrylangPraise;
        TextView txReaderName;
        TextView txHuatiNumber;
        TextView txLangComment;
        RelativeLayout rePoetryreaderHuati;


        TextView txPoetrylangMore;
        CircleImageView imaPoetrylangPhoto;
        TextView txPoetrylangName, txPoetrylangNumber, txPoetryreaderTime;
        RelativeLayout rePoetrylangMusic;
        ImageView imaPoetrylangMusic;
        TextView txPoetrylangTime;
        RelativeLayout linPoetrylangGive;
        ImageView imaPoetrylangComment;


        //读者的词整合
        RelativeLayout rePoetryreaderZi;
        TextView txPoetryziMore;
        CircleImageView imaPoetryziPhoto;
        TextView txPoetryziName;
        TextView txPoetryziExplain;
        TextView txPoetryziNumber;
        ImageView imaPoetryziPraise;
        TextView txPoetryziTime;
        RelativeLayout linPoetryziGive;
        ImageView imaPoetryziComment;


        RelativeLayout nest_poetry;

        /**
         * All views are looked up once when the holder is created; each cast must match the view
         * type declared in the layout.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            reReaderPoetry = (RelativeLayout) itemView.findViewById(R.id.re_reader_poetry);
            txPoetryreaderPoetry = (TextView) itemView.findViewById(R.id.tx_poetryreader_poetry);
            txPoetryreaderName = (TextView) itemView.findViewById(R.id.tx_poetryreader_name);
            recyPoetryread = (RecyclerView) itemView.findViewById(R.id.recy_poetryread);
            recyExplain = (RecyclerView) itemView.findViewById(R.id.recy_explain);
            recyNotes = (RecyclerView) itemView.findViewById(R.id.recy_notes);
            recyFragmentZi = (RecyclerView) itemView.findViewById(R.id.recy_fragment_zi);
            rePoetryreaderDetails = (RelativeLayout) itemView.findViewById(R.id.re_poetryreader_details);
            rePoetryDetails = (RelativeLayout) itemView.findViewById(R.id.re_poetry_details);
            txPoetryreaderAnaly = (TextView) itemView.findViewById(R.id.tx_poetryreader_analy);
            txPoetryreaderNotes = (TextView) itemView.findViewById(R.id.tx_poetryreader_notes);
            txPoetryreaderTranslation = (TextView) itemView.findViewById(R.id.tx_poetryreader_translation);
            txReaderDetails = (TextView) itemView.findViewById(R.id.tx_reader_details);
            rePoetryreaderReader = (RelativeLayout) itemView.findViewById(R.id.re_poetryreader_reader);
            txPoetryreaderMore = (TextView) itemView.findViewById(R.id.tx_poetryreader_more);
            txPoetryreaderHuati = (TextView) itemView.findViewById(R.id.tx_poetryreader_huati);
            txReaderHtdetail = (TextView) itemView.findViewById(R.id.tx_reader_htdetail);
            imaReaderPhoto = (CircleImageView) itemView.findViewById(R.id.ima_reader_photo);
            imaPoetrylangPraise = (ImageView) itemView.findViewById(R.id.ima_poetrylang_praise);
            txReaderName = (TextView) itemView.findViewById(R.id.tx_reader_name);
            txHuatiNumber = (TextView) itemView.findViewById(R.id.tx_huati_number);
            txLangComment = (TextView) itemView.findViewById(R.id.tx_lang_comment);
            rePoetryreaderHuati = (RelativeLayout) itemView.findViewById(R.id.re_poetryreader_huati);
            txPoetrylangMore = (TextView) itemView.findViewById(R.id.tx_poetrylang_more);
            imaPoetrylangPhoto = (CircleImageView) itemView.findViewById(R.id.ima_poetrylang_photo);
            txPoetrylangName = (TextView) itemView.findViewById(R.id.tx_poetrylang_name);
            txPoetrylangNumber = (TextView) itemView.findViewById(R.id.tx_poetrylang_number);
            txPoetryreaderTime = (TextView) itemView.findViewById(R.id.tx_poetryreader_time);
            rePoetrylangMusic = (RelativeLayout) itemView.findViewById(R.id.re_poetrylang_music);
            imaPoetrylangMusic = (ImageView) itemView.findViewById(R.id.ima_poetrylang_music);
            txPoetrylangTime = (TextView) itemView.findViewById(R.id.tx_poetrylang_time);
            linPoetrylangGive = (RelativeLayout) itemView.findViewById(R.id.lin_poetrylang_give);
            imaPoetrylangComment = (ImageView) itemView.findViewById(R.id.ima_poetrylang_comment);
            rePoetryreaderZi = (RelativeLayout) itemView.findViewById(R.id.re_poetryreader_zi);
            txPoetryziMore = (TextView) itemView.findViewById(R.id.tx_poetryzi_more);
            imaPoetryziPhoto = (CircleImageView) itemView.findViewById(R.id.ima_poetryzi_photo);
            txPoetryziName = (TextView) itemView.findViewById(R.id.tx_poetryzi_name);
            txPoetryziExplain = (TextView) itemView.findViewById(R.id.tx_poetryzi_explain);
            txPoetryziNumber = (TextView) itemView.findViewById(R.id.tx_poetryzi_number);
            imaPoetryziPraise = (ImageView) itemView.findViewById(R.id.ima_poetryzi_praise);
            txPoetryziTime = (TextView) itemView.findViewById(R.id.tx_poetryzi_time);
            linPoetryziGive = (RelativeLayout) itemView.findViewById(R.id.lin_poetryzi_give);
            imaPoetryziComment = (ImageView) itemView.findViewById(R.id.ima_poetryzi_comment);
            nest_poetry = (RelativeLayout) itemView.findViewById(R.id.nest_poetry);

        }
    }

    /**
     * Stores the new size for later binds and asks poetrysAdapter to redraw.
     */
    public void setAdapterFontSize(float i) {
        this.i = i;
        poetrysAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the new spacing for later binds and asks poetrysAdapter to redraw.
     */
    public void setAdapterParagraph(float spacing) {
        this.jianju = spacing;
        poetrysAdapter.notifyDataSetChanged();
    }

    /**
     * 改变字体
     */
    public void setTextType(String type) {
        // Stores the typeface name used by later binds, then notifies poetrysAdapter.
        TextType = type;
        poetrysAdapter.notifyDataSetChanged();
    }
}
