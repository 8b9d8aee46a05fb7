/*
 * Manages a grid of greeting images made of saved greetings plus pictures picked from the album
 * that are waiting to upload. Picked pictures go into uploadList, and getImageList merges the
 * saved greetings, the pending pictures and an add placeholder into the adapter's data. Tapping
 * the add button uploads every pending file, joins the returned keys with commas and saves them in
 * one request. On success the pending list is cleared and the refresh listener is called. Deleting
 * a pending item only removes it locally, while deleting a saved greeting calls the server first.
 * init must run before setData or refreshAdapter, because it creates the adapter, the button and
 * uploadList that they use.
 */
package app.dynamic.feed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.qualerel.common.action.SingleClick;
import com.qualerel.common.activity.ImagePreviewActivity;
import com.qualerel.common.bean.QiNiuUploadBean;
import com.qualerel.common.custom.ItemDecoration;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.upload.UploadFileHelper;
import com.qualerel.common.utils.DialogUitl;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.common.utils.WordUtil;
import com.qualerel.common.views.AbsViewHolder;
import com.qualerel.main.R;
import com.qualerel.main.activity.GreetingLanguageSettingsActivity;
import com.qualerel.main.bean.GreetingBean;

import java.util.ArrayList;
import java.util.List;

import adapter.GreetingImageAdapter;
import api.GreetingApi;
import helper.PictureSelectCallback;
import helper.PictureSelectHelper;

public class GreetingImageSettingsHolder extends AbsViewHolder implements View.OnClickListener {


    private RecyclerView recyclerView;
    private GreetingImageAdapter imageAdapter;
    /**
     * Saved greetings from the caller; setData replaces this list and deleteGreeting removes items
     * from it in place.
     */
    private List<GreetingBean> greetings;
    private LinearLayout addTextButton;
    private GreetingLanguageSettingsActivity.GreetingRefreshListener refreshListener;
    /**
     * Caps the total of saved plus pending grid items, and sets how many pictures the picker may
     * return (see remainingCount).
     */
    private int maxCount;//最大支持数量
    private Dialog loadingDialog;
    /**
     * Pending pictures, shown in the grid with status 3 until a save succeeds and clears them.
     */
    private List<QiNiuUploadBean> uploadList;//待上传资源
    /**
     * The argument order must match parseArguments, which reads greetings from args[0] and maxCount from
     * args[1].
     */
    public GreetingImageSettingsHolder(Context context, ViewGroup parentView, List<GreetingBean> greetings,int maxCount) {
        super(context, parentView, greetings,maxCount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_greeting_image_settings;
    }

    @Override
    protected void parseArguments(Object... args) {
        // The cast is unchecked, so only the outer List type is verified here and a wrong element
        // type fails later, when an item is read.
        this.greetings = (List<GreetingBean>) args[0];
        // Unboxing cast, so args[1] must be a non-null Integer.
        this.maxCount = (int) args[1];
    }

    /**
     * Builds the adapter list: saved greetings first, then pending uploads as status 3, then one
     * placeholder with status -1 if there is room. For example, maxCount 6 with 2 saved and 3
     * pending gives 5 items plus the placeholder, and 6 pending items leave no placeholder.
     */
    public List<GreetingBean> getImageList() {
        List<GreetingBean> list = new ArrayList<>();
        if (greetings!=null&&greetings.size()>0){
            list.addAll(greetings);
        }
        if (uploadList!=null&&uploadList.size()>0){
            for (QiNiuUploadBean path : uploadList) {
                list.add(new GreetingBean(path.getUploadPath(), 3,path));
            }
        }
        if (list.size()<maxCount){
            list.add(new GreetingBean("",-1));
        }
        // The upload button is visible only while something is pending; this needs init to have
        // set addTextButton.
        addTextButton.setVisibility(uploadList!=null&&uploadList.size()>0?View.VISIBLE:View.GONE);
        return list;
    }

    /**
     * Collects the content of every non-placeholder item in adapter order. Because the placeholder
     * is always appended last, each real item's adapter position is also its index here, which the
     * preview relies on.
     */
    public List<String>  getImageLists() {
        List<String> list = new ArrayList<>();
        if (imageAdapter!=null&&imageAdapter.getData()!=null&&imageAdapter.getData().size()>0){
            for (GreetingBean text : imageAdapter.getData()) {
                if (text.getStatus() != -1) {
                    list.add(text.getContent());
                }
            }
        }
        return list;
    }
    //获取相册里面已经选择的图片
    public List<LocalMedia> getSelectImageList() {
        List<LocalMedia> list = new ArrayList<>();
        // The result is passed to the picker as the current selection, so pending pictures show as
        // already chosen.
        if (imageAdapter!=null&&imageAdapter.getData()!=null&&imageAdapter.getData().size()>0){
            for (GreetingBean text : imageAdapter.getData()) {
                if (text.getStatus() == 3||text.getQiNiuUploadBean()!=null) {
                    list.add(text.getQiNiuUploadBean().getLocalMedia());
                }
            }
        }
        return list;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void init() {
        // Pending uploads start empty on each init, before refreshAdapter builds the first list.
        uploadList = new ArrayList<>();
        recyclerView = findViewById(R.id.textRecyclerView);
        addTextButton = findViewById(R.id.add_text_greeting);
        addTextButton.setOnClickListener(this);
        // Three-column vertical grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        ItemDecoration decoration = new ItemDecoration(mContext, 0, 8, 8);
        // The decoration only adds spacing and draws no dividers.
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        recyclerView.addItemDecoration(decoration);

        imageAdapter = new GreetingImageAdapter(mContext);
        // The loading dialog is created once and reused for every upload.
        if (loadingDialog==null){
            loadingDialog = DialogUitl.loadingDialog(mContext, WordUtil.getString(R.string.video_pub_ing));
        }
        imageAdapter.setActionListener(new GreetingImageAdapter.GreetingImageActionListener() {
            // The picker limit is maxCount minus saved greetings, not minus pending ones, because
            // the pending pictures are passed in as the existing selection. For example, with
            // maxCount 6 and 2 saved greetings, the picker allows 4.
            @Override
            public void onAddItemClick(int position) {
                /**
                 * 本地相册
                 */
                PictureSelectHelper.onPictureGreeting(mContext, remainingCount(), getSelectImageList(), new PictureSelectCallback() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list, boolean append) {
                        // When append is true, the picked items are appended to the pending ones
                        // instead of replacing them.
                        if (!append){
                            uploadList = new ArrayList<QiNiuUploadBean>();//重置待上传数据 达到剔除重复数据
                        }
                        for (LocalMedia media : list) {
                            QiNiuUploadBean qiNiuUploadBean = new QiNiuUploadBean();
                            // Every picked file gets its own greeting key before it is queued.
                            qiNiuUploadBean.setGreetingsQiNiuKey();
                            qiNiuUploadBean.setLocalMedia(media);
                            uploadList.add(qiNiuUploadBean);
                        }
                        addTextButton.setVisibility(uploadList.size()>0?View.VISIBLE:View.GONE);
                        imageAdapter.setData(getImageList());
                    }
                });

            }

            @Override
            public void onItemClick(GreetingBean greetingBean, int position) {
                // The adapter position indexes straight into getImageLists, as explained there.
                ImagePreviewActivity.start(mContext, getImageLists(),position);
            }

            // Pending items are removed locally without a server call; saved ones go through
            // deleteGreeting and disappear only after the server replies.
            @Override
            public void onItemDelete(GreetingBean greetingBean, int position) {
                if (greetingBean.getStatus()==3){//待上传
                    uploadList.remove(greetingBean.getQiNiuUploadBean());
                    imageAdapter.setData(getImageList());
                }else {
                    deleteGreeting(greetingBean.getId(),greetingBean,position);
                }
            }
        });
        recyclerView.setAdapter(imageAdapter);
        refreshAdapter();
    }

    /**
     * 删除问候语
     */
    private void deleteGreeting(String id,GreetingBean greetingBean,int position) {
        GreetingApi.DeleteGreeting(id, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The item is removed only on code 0, while the server message is shown for any
                // reply.
                if (code==0){
                    if (greetingBean.getStatus()==3){
                        uploadList.remove(greetingBean.getQiNiuUploadBean());
                    }else {
                        greetings.remove(greetingBean);
                    }
                    //刷新适配器
                    imageAdapter.setData(getImageList());
                }
                ToastUtil.show(msg);
            }

        });
    }

    /**
     * 图片上传
     */
    private void uploadImages() {
        // The dialog stays up through the upload and the save request. It is dismissed on upload
        // failure or when the save request ends.
        if (loadingDialog!=null){
            loadingDialog.show();
        }
        // Every pending item is uploaded in one batch, and the result is handled by
        // onUploadFinished.
        new UploadFileHelper().uploadImageArray(uploadList, (list, success) -> onUploadFinished(list,success) );
    }


    private void onUploadFinished(List<QiNiuUploadBean> list, boolean success) {
            if (success){
                if (list!=null&&list.size()>0){
                    // Non-empty keys are joined with a trailing comma, which is then trimmed. For
                    // example, keys k1, empty, k2 give "k1,k2,", which becomes "k1,k2".
                    StringBuilder qiNiuKey = new StringBuilder();
                    for (int i = 0, size = list.size(); i < size; i++) {
                        QiNiuUploadBean bean = list.get(i);
                        if (!TextUtils.isEmpty(bean.getQiNiuKey())) {
                            qiNiuKey.append(bean.getQiNiuKey()).append(",");
                        }
                    }
                    String key = qiNiuKey.toString();
                    if (key.length() > 1) {
                        key = key.substring(0, key.length() - 1);
                    }
                    //进行保存
                    saveGreeting(key,"","","");
                }
            }else {
                ToastUtil.show(WordUtil.getString(R.string.upload_fail));
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
            }
    }


    /**
     * 保存问候语
     */
    private void saveGreeting(String qiNiuKey,String qiNiuKeySign,String duration,String content) {
        // Only the joined key string is sent in the request.
        GreetingApi.GreetingImage(qiNiuKey, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code==0){//刷新数据
                    //清除待上传图片数据
                    if (uploadList!=null){
                        // Clearing the pending list does not redraw the grid by itself. The grid
                        // shows the change only when setData or refreshAdapter runs again.
                        uploadList.clear();
                    }
                    if (refreshListener!=null){
                        refreshListener.refreshData();
                    }
                }
                ToastUtil.show(msg);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
            }
        });
    }



    @Override
    @SingleClick
    public void onClick(View v) {
        // The add_text_greeting button starts the upload of all pending pictures.
        if (v.getId() == R.id.add_text_greeting) {
            uploadImages();
        }
    }


    public void setActionListener(GreetingLanguageSettingsActivity.GreetingRefreshListener refreshActionListener){
        this.refreshListener = refreshActionListener;
    }



    /**
     * 传入最新的问候语和最大数量
     */
    public void setData(List<GreetingBean> greetings,int count){
        // Replaces the saved greetings and the cap but keeps any pending uploads, so they still
        // appear after the saved items.
        this.greetings = greetings;
        this.maxCount = count;
        refreshAdapter();
    }
    /**
     * 刷新适配器显示
     */
    private void refreshAdapter() {
        imageAdapter.setData(getImageList());
    }
    /**
     * Returns the number of pictures the picker may still return. For example, maxCount 6 with 4
     * saved gives 2, and a null or empty list gives maxCount; the result is negative if there are
     * more saved greetings than maxCount.
     */
    private int remainingCount(){
        if (greetings==null||greetings.size()<1){
            return maxCount;
        }else {
            return maxCount - greetings.size();
        }
    }
}
