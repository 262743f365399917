/*
 * Feeds story covers into a RecyclerView as cards and turns a tap on a card into the story screen
 * that matches its cover number. onCreateViewHolder inflates one card and attaches a click
 * listener that looks up the tapped cover by its current adapter position; onBindViewHolder fills
 * in the title and loads the image with Glide. The list is held by reference, so the cards follow
 * whatever the caller's list contains.
 */
package com.example.magicalpai.interested_story;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.magicalpai.R;

import java.util.List;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {
    /**
     * Taken from the first parent seen in onCreateViewHolder and reused for inflation and Glide;
     * RecyclerView creates a holder before binding one, so it is set by the time onBindViewHolder
     * runs.
     */
    private Context mContext;
    private InterestedStoryInterface interestedStoryInterface;

    /**
     * Caches the card's child views so binding does not search for them again; the card is the
     * root of the inflated item layout, hence the cast of view itself.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView storyImage;
        TextView storyName;

        public ViewHolder(View view) {
            super(view);
            cardView = (CardView) view;
            storyImage = (ImageView) view.findViewById(R.id.story_image);
            storyName = (TextView) view.findViewById(R.id.story_name);
        }
    }

    /**
     * The same list object the activity built, not a copy.
     */
    private List<StoryCover> mStoryList;

    public StoryAdapter(List<StoryCover> storyList, InterestedStoryInterface interestedStoryInterface) {
        mStoryList = storyList;
    }

    /*
     * 创建卡片视图，并为卡片添加监听来启动对应故事的活动
     * */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            // Only the first parent's context is kept; later calls reuse it.
            mContext = parent.getContext();
        }
        //加载卡片
        View view = LayoutInflater.from(mContext).inflate(R.layout.story_item, parent, false);
        // holder is final so the listener can ask for its position at click time rather than at
        // creation, so a recycled card opens the story it currently shows.
        final ViewHolder holder = new ViewHolder(view);
        //卡片点击事件
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过下标得到接收视图的位置
                int position = holder.getAdapterPosition();
                //获取该位置对应的故事封面
                StoryCover story = mStoryList.get(position);
                /*
                 * 获取图片对应的对象
                 * switch识别ＩＤ号
                 * 显示意图前往对应的活动
                 * */
                int novelNumber = story.getUniqueIdentification();
                // The cover's number, not its place in the list, picks the screen: cover 3 opens
                // NovelThree wherever it sits, and a number outside 1 to 8 reaches default and
                // does nothing.
                switch (novelNumber) {
                    case 1:
                        Intent intentToNovelOne = new Intent(v.getContext(), NovelOne.class);
                        v.getContext().startActivity(intentToNovelOne);
                        break;
                    case 2:
                        Intent intentToNovelTwo = new Intent(v.getContext(), NovelTwo.class);
                        v.getContext().startActivity(intentToNovelTwo);
                        break;
                    case 3:
                        Intent intentToNovelThree = new Intent(v.getContext(), NovelThree.class);
                        v.getContext().startActivity(intentToNovelThree);
                        break;
                    case 4:
                        Intent intentToNovelFour = new Intent(v.getContext(), NovelFour.class);
                        v.getContext().startActivity(intentToNovelFour);
                        break;
                    case 5:
                        Intent intentToNovelFive = new Intent(v.getContext(), NovelFive.class);
                        v.getContext().startActivity(intentToNovelFive);
                        break;
                    case 6:
                        Intent intentToNovelSix = new Intent(v.getContext(), NovelSix.class);
                        v.getContext().startActivity(intentToNovelSix);
                        break;
                    case 7:
                        Intent intentToNovelSeven = new Intent(v.getContext(), NovelSeven.class);
                        v.getContext().startActivity(intentToNovelSeven);
                        break;
                    case 8:
                        Intent intentToNovelEight = new Intent(v.getContext(), NovelEight.class);
                        v.getContext().startActivity(intentToNovelEight);
                        break;
                    default:
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // May run on a recycled holder, so the title and image are both set each time to overwrite
        // the previous card's content.
        StoryCover story = mStoryList.get(position);
        holder.storyName.setText(story.getName());
        /**
         * Glide.with(mContext) 获取启动对应的activity的生命周期
         * .load 加载图片id
         * .into 放控件里
         *
         */
        Glide.with(mContext).load(story.getImageId()).into(holder.storyImage);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list's current size.
        return mStoryList.size();
    }
}
