/*
 * Lists the videos that MediaStore reports on external and internal storage, grouped under date
 * headers in a single-column RecyclerView. onCreate sets the grouping and filter modes and the
 * preference session. init then wires the views, builds the adapter and drag-select handling, and
 * starts LoadAlbum on the thread pool. LoadAlbum fills albumList, sectionData and mediaList in the
 * background and hands mediaList to TimelineAdapter, which places header rows between media rows
 * and tracks selection by adapter position. A tap travels from the adapter through onItemSelected
 * and the stored MediaClickListener to onMediaClick, which opens FullVideoCreationActivity.
 */
package com.selvivex.shortvideoapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MergeCursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicklisteners.AllVideosBackListener;
import app.clicklisteners.TimelineLongClickListener;
import app.clicklisteners.TimelineMenuClickListener;

import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.gallery.Album;
import com.selvivex.shortvideoapp.gallery.DragSelectTouchListener;
import com.selvivex.shortvideoapp.gallery.DragSelectionProcessor;
import com.selvivex.shortvideoapp.gallery.FilterMode;
import com.selvivex.shortvideoapp.gallery.Function;
import com.selvivex.shortvideoapp.gallery.GroupingMode;
import com.selvivex.shortvideoapp.gallery.Media;
import com.selvivex.shortvideoapp.gallery.SharedPrefSession;
import com.selvivex.shortvideoapp.gallery.TimelineHeaderModel;
import com.selvivex.shortvideoapp.gallery.ViewHolderVideos;
import com.selvivex.shortvideoapp.interfaces.ActionsListener;
import com.selvivex.shortvideoapp.interfaces.MediaClickListener;
import com.selvivex.shortvideoapp.interfaces.TimelineItem;
import com.selvivex.shortvideoapp.moreutils.SnakeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AllVideosActivity extends AppCompatActivity implements ActionsListener, MediaClickListener, View.OnClickListener {
    public static final String TAG = "AllPhotosFragment";

    /**
     * Static mode fields are shared by every instance; onCreate assigns both before init, so the
     * adapter never sees a null grouping mode on first build.
     */
    public static FilterMode filterMode;
    public static GroupingMode groupingMode;
    public static Bundle mBundleRecyclerViewState;
    /**
     * Screen size in pixels, written by init and written again on every media row bind.
     */
    public static int height;
    public static int width;
    /**
     * Static and shared across instances; LoadAlbum clears it in onPreExecute and refills it on a
     * worker thread.
     */
    public static ArrayList<HashMap<String, String>> albumList = new ArrayList<>();
    public SharedPreferences app_preferences;
    public Album contentAlbum;

    public GridLayoutManager gridLayoutManager;
    public LoadAlbum loadAlbumtask;
    public DragSelectTouchListener mDragSelectTouchListener;
    public RelativeLayout main_rl;
    public ProgressDialog pdialog;
    public RecyclerView recyclerView;
    public SharedPrefSession sharedPrefSession;
    public TimelineAdapter timelineAdapter;
    public MediaClickListener timelineListener;
    public ArrayList<String> trash_img_list;
    public String TAG_TRASH = "Trash";
    public TextView tv_wait, tv_nofile;
    private DragSelectionProcessor mDragSelectionProcessor;
    private final DragSelectionProcessor.Mode mMode = DragSelectionProcessor.Mode.Simple;
    /**
     * mediaList is the list handed to the adapter, so the adapter keeps a reference to this same
     * object rather than a separate list.
     */
    public ArrayList<Media> mediaList = new ArrayList<>();
    /**
     * Paths already turned into Media, used to drop repeated paths in the second pass of
     * doInBackground.
     */
    public ArrayList<String> sectionData = new ArrayList<>();

    /**
     * Order matters: setListener must run before loading so taps reach onMediaClick, and
     * setupRecyclerView must create timelineAdapter before clearAll is called on it.
     */
    private void init() {
        findViewById(R.id.imageViewBack).setOnClickListener(new AllVideosBackListener(this));

        this.pdialog = new ProgressDialog(this);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
        setListener(this);
        // Reads through sharedPrefSession, which onCreate must create before calling init.
        String keyPassword = sharedPrefSession.getKeyPassword(TAG_TRASH);
        // The stored trash list is a bracketed, comma separated string
        if (!keyPassword.equals("")) {
            // Only brackets and outer whitespace are removed, so "[a, b]" yields "a" and " b" with
            // the space kept on every entry after the first.
            trash_img_list = new ArrayList<>(Arrays.asList(keyPassword.replaceAll("\\[", "").replaceAll("\\]", "").trim().split(",")));
        } else {
            trash_img_list = new ArrayList<>();
        }
        this.main_rl = findViewById(R.id.main_lay);
        this.recyclerView = findViewById(R.id.timeline_items);
        this.tv_wait = findViewById(R.id.tv_wait);
        this.tv_nofile = findViewById(R.id.tv_nofile);
        setupRecyclerView();
        this.timelineAdapter.clearAll();
        this.loadAlbumtask = new LoadAlbum();
        // Runs on the shared thread pool rather than the default serial executor, so it does not
        // wait behind other AsyncTasks.
        this.loadAlbumtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        mBundleRecyclerViewState = new Bundle();
        // Saves the layout manager state under "recycler_state" right after setup; row taps
        // overwrite this bundle before opening a video.
        mBundleRecyclerViewState.putParcelable("recycler_state", this.recyclerView.getLayoutManager().onSaveInstanceState());
    }

    /**
     * Loads the video list off the UI thread; onPreExecute and onPostExecute run on the UI thread,
     * and doInBackground writes the shared lists between them.
     */
    public class LoadAlbum extends AsyncTask<String, Void, String> {

        public void onPreExecute() {
            super.onPreExecute();
            AllVideosActivity.this.tv_wait.setVisibility(View.VISIBLE);
            // Clearing happens here on the UI thread so a reload starts from empty lists before
            // the worker begins adding.
            AllVideosActivity.albumList.clear();
            AllVideosActivity.this.sectionData.clear();
            AllVideosActivity.this.mediaList.clear();
        }

        public String doInBackground(String... params) {
            try {
                // Queries both the external and internal volumes and keeps rows with media_type 3,
                // the MediaStore value for video files.
                Uri external = MediaStore.Files.getContentUri("external");
                Uri internal = MediaStore.Files.getContentUri("internal");
                String[] projection = {"_id", "_data", "bucket_display_name", "duration", "date_modified", "media_type"};
                // Each query is sorted newest first, but MergeCursor simply places all external
                // rows before all internal rows, so the combined order is not newest first across
                // both volumes.
                MergeCursor mergeCursor = new MergeCursor(new Cursor[]{AllVideosActivity.this.getContentResolver().query(external, projection, "(media_type=3)", null, "date_modified DESC"), AllVideosActivity.this.getContentResolver().query(internal, projection, "(media_type=3)", null, "date_modified DESC")});
                while (mergeCursor.moveToNext()) {
                    String path = mergeCursor.getString(mergeCursor.getColumnIndex("_data"));
                    String bucketName = mergeCursor.getString(mergeCursor.getColumnIndexOrThrow("bucket_display_name"));
                    String dateModified = mergeCursor.getString(mergeCursor.getColumnIndexOrThrow("date_modified"));
                    String duration = mergeCursor.getString(mergeCursor.getColumnIndexOrThrow("duration"));
                    // Rows whose file no longer exists on disk are skipped.
                    if (new File(path).exists()) {
                        HashMap<String,String> mappingInbox = Function.mappingInbox(bucketName, path, dateModified, dateModified, duration);
                        // contains compares whole maps, so a row is dropped only when every mapped
                        // field matches one already kept.
                        if (!AllVideosActivity.albumList.contains(mappingInbox)) {
                            AllVideosActivity.albumList.add(mappingInbox);
                        }
                    }
                }
                mergeCursor.close();
                // Second pass keeps the first entry for each path; two rows with the same path but
                // a different date or duration pass the first check and are removed here.
                for (int i = 0; i < AllVideosActivity.albumList.size(); i++) {
                    if (!AllVideosActivity.this.sectionData.contains(AllVideosActivity.albumList.get(i).get("path"))) {
                        AllVideosActivity.this.sectionData.add(String.valueOf(AllVideosActivity.albumList.get(i).get("path")));
                        AllVideosActivity.this.mediaList.add(new Media(new File(AllVideosActivity.albumList.get(i).get("path")), AllVideosActivity.albumList.get(i).get("duration")));
                        Log.e(AllVideosActivity.TAG, "doInBackground: ");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        public void onPostExecute(String result) {
            AllVideosActivity.this.tv_wait.setVisibility(View.GONE);
            try {
                // With no videos the adapter is left untouched and only the empty-state text
                // appears.
                if (AllVideosActivity.this.mediaList.size() == 0) {
                    AllVideosActivity.this.tv_nofile.setVisibility(View.VISIBLE);
                    return;
                }
                AllVideosActivity.this.tv_nofile.setVisibility(View.GONE);
                // Sets the grouping before the media. On the first load mediaItems is still null,
                // so only setAdapterMedia builds the rows.
                AllVideosActivity.this.timelineAdapter.setGroupingMode(groupingMode);
                AllVideosActivity.this.setAdapterMedia(AllVideosActivity.this.mediaList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setAdapterMedia(ArrayList<Media> list) {
        this.timelineAdapter.setMedia(list);
    }

    /**
     * The grid has one span, and the adapter is given the same span count, so every row takes the
     * full width.
     */
    public void setupRecyclerView() {
        this.gridLayoutManager = new GridLayoutManager(this, 1);
        this.recyclerView.setLayoutManager(this.gridLayoutManager);
        this.timelineAdapter = new TimelineAdapter(this, this, 1);
        this.timelineAdapter.setGridLayoutManager(this.gridLayoutManager);
        this.timelineAdapter.setGroupingMode(groupingMode);
        this.recyclerView.setAdapter(this.timelineAdapter);
        // The drag processor reads and changes selection only through the adapter; updateSelection
        // ignores fromStart and passes the range to selectRange.
        this.mDragSelectionProcessor = new DragSelectionProcessor(new DragSelectionProcessor.ISelectionHandler() {
            public Set<Integer> getSelection() {
                return AllVideosActivity.this.timelineAdapter.getSelection();
            }

            public boolean isSelected(int i) {
                return AllVideosActivity.this.timelineAdapter.getSelection().contains(i);
            }

            public void updateSelection(int start, int end, boolean selected, boolean fromStart) {
                AllVideosActivity.this.timelineAdapter.selectRange(start, end, selected);
            }
        }).withMode(this.mMode);
        this.mDragSelectTouchListener = new DragSelectTouchListener().withSelectListener(this.mDragSelectionProcessor);
        updateSelectionListener();
        // Registers the drag-select listener as an item touch listener of the list
        this.recyclerView.addOnItemTouchListener(this.mDragSelectTouchListener);
    }

    /**
     * Applies mMode to the processor again; it is called once from setupRecyclerView after the
     * processor is built.
     */
    private void updateSelectionListener() {
        this.mDragSelectionProcessor.withMode(this.mMode);
    }

    /**
     * Holds the flat row list shown by the RecyclerView: header models and Media objects mixed,
     * with selection kept as indexes into that row list, not into mediaItems.
     */
    public class TimelineAdapter extends RecyclerView.Adapter<ViewHolderVideos.TimelineViewHolder> {
        private final ActionsListener actionsListener;
        private GroupingMode groupingMode;
        private ArrayList<Media> mediaItems;
        private final HashSet<Integer> selectedPositions;
        /**
         * Rebuilt from mediaItems by buildTimelineItems whenever the media or the grouping mode
         * changes.
         */
        private List<TimelineItem> timelineItems = new ArrayList();
        public int timelineGridSize;

        public TimelineAdapter(Context context, ActionsListener actionsListener, int timelineGridSize) {
            this.timelineGridSize = timelineGridSize;
            this.selectedPositions = new HashSet<>();
            this.actionsListener = actionsListener;
        }

        /**
         * Clearing the selection is needed because positions shift once headers are rebuilt around
         * the new list.
         */
        public void setMedia(ArrayList<Media> mediaItems) {
            this.mediaItems = mediaItems;
            this.selectedPositions.clear();
            buildTimelineItems();
        }

        private void buildTimelineItems() {
            clearAll();
            this.timelineItems = getTimelineItems(this.mediaItems);
            notifyDataSetChanged();
        }

        /**
         * Finds the first media index equal to the tapped item and reports it, so the listener
         * receives an index into mediaItems, not the adapter position.
         */
        private void displayMedia(TimelineItem timelineItem) {
            for (int i = 0; i < this.mediaItems.size(); i++) {
                if (this.mediaItems.get(i).equals(timelineItem)) {
                    this.actionsListener.onItemSelected(i);
                    return;
                }
            }
        }

        // Inserts a header item before every media item that starts a new group
        private List<TimelineItem> getTimelineItems(List<Media> list) {
            // Each item is compared with the calendar of its group's first item, not with the
            // previous item, because lastCalendar keeps the group start. For dates A, B, C in one
            // group under isInGroup, one header is emitted and B and C both go under it.
            GregorianCalendar groupCalendar;
            ArrayList items = new ArrayList();
            GregorianCalendar lastCalendar = null;
            int i = 0;
            for (int position = 0; position < list.size(); position++) {
                GregorianCalendar calendar = new GregorianCalendar();
                calendar.setTimeInMillis(list.get(position).getDateModified());
                if (lastCalendar == null || !this.groupingMode.isInGroup(lastCalendar, calendar)) {
                    TimelineHeaderModel timelineHeaderModel = new TimelineHeaderModel(calendar);
                    timelineHeaderModel.setHeaderText(this.groupingMode.getGroupHeader(calendar));
                    // At this point the list holds position media and i headers, so position + i
                    // equals its size and the header is appended. For example, at position 2 after
                    // one header the insert index is 3.
                    items.add(position + i, timelineHeaderModel);
                    i++;
                    groupCalendar = calendar;
                } else {
                    groupCalendar = lastCalendar;
                }
                items.add(list.get(position));
                lastCalendar = groupCalendar;
            }
            return items;
        }

        /**
         * size is the count before the toggle. Going from 0 to 1 turns select mode on, and going
         * from 1 to 0 turns it off. Every other change reports the new count against the total
         * number of media.
         */
        private void triggerSelection(int i) {
            int size = this.selectedPositions.size();
            if (this.selectedPositions.contains(Integer.valueOf(i))) {
                this.selectedPositions.remove(Integer.valueOf(i));
            } else {
                this.selectedPositions.add(Integer.valueOf(i));
            }
            if (size == 0 && isSelecting()) {
                this.actionsListener.onSelectMode(true);
            } else if (size != 1 || isSelecting()) {
                this.actionsListener.onSelectionCountChanged(this.selectedPositions.size(), this.mediaItems.size());
            } else {
                this.actionsListener.onSelectMode(false);
            }
            notifyItemChanged(i);
        }

        // Selects all media items between the given position and the nearest selected one
        private void triggerSelectionAllUpTo(int i) {
            // Scans all selected positions for the one closest to i. For selected {3, 9} and a
            // long press at 5, distances are 2 and 4, so positions 3 through 5 become selected.
            int minDistance = Integer.MAX_VALUE;
            int nearest = -1;
            Iterator<Integer> iterator = this.selectedPositions.iterator();
            while (iterator.hasNext()) {
                int intValue = iterator.next().intValue();
                int abs = Math.abs(i - intValue);
                if (abs < minDistance) {
                    nearest = intValue;
                    minDistance = abs;
                }
            }
            if (nearest != -1) {
                int max = Math.max(i, nearest);
                for (int min = Math.min(i, nearest); min <= max; min++) {
                    // Header rows inside the range are skipped, so only Media rows enter the
                    // selection.
                    if (!(this.timelineItems.get(min) == null || !(this.timelineItems.get(min) instanceof Media))) {
                        this.selectedPositions.add(Integer.valueOf(min));
                        notifyItemChanged(min);
                    }
                }
                this.actionsListener.onSelectionCountChanged(this.selectedPositions.size(), this.mediaItems.size());
            }
        }

        public void clearAll() {
            this.timelineItems.clear();
        }

        /**
         * Copies the set before clearing so the rows that were selected can still be redrawn. No
         * listener callback is made and the result is always true.
         */
        public boolean clearSelected() {
            HashSet previous = new HashSet(this.selectedPositions);
            this.selectedPositions.clear();
            Iterator iterator = previous.iterator();
            while (iterator.hasNext()) {
                notifyItemChanged(((Integer) iterator.next()).intValue());
            }
            return true;
        }

        public TimelineItem getItem(int i) {
            return this.timelineItems.get(i);
        }

        public int getItemCount() {
            return this.timelineItems.size();
        }

        public int getItemViewType(int i) {
            return getItem(i).getTimelineType();
        }

        public ArrayList<Media> getMedia() {
            return this.mediaItems;
        }

        /**
         * Returns the live set, which the drag processor reads directly.
         */
        public HashSet<Integer> getSelection() {
            return this.selectedPositions;
        }

        public boolean isSelecting() {
            return !this.selectedPositions.isEmpty();
        }

        /**
         * Starts a drag selection at the pressed row. If something is already selected, the gap to
         * the nearest selected row is filled; otherwise only the pressed row is toggled.
         */
        public boolean onMediaLongClick(ViewHolderVideos.TimelineMediaViewHolder timelineMediaViewHolder, View view) {
            AllVideosActivity.this.mDragSelectTouchListener.startDragSelection(timelineMediaViewHolder.getAdapterPosition());
            if (AllVideosActivity.this.timelineAdapter.isSelecting()) {
                AllVideosActivity.this.timelineAdapter.triggerSelectionAllUpTo(timelineMediaViewHolder.getAdapterPosition());
            } else {
                AllVideosActivity.this.timelineAdapter.triggerSelection(timelineMediaViewHolder.getAdapterPosition());
            }
            return true;
        }

        public void selectRange(int start, int end, boolean selected) {
            // Only media rows whose state differs from selected are toggled; headers stay out.
            for (int position = start; position <= end; position++) {
                if (this.selectedPositions.contains(position) != selected && this.timelineItems.get(position) instanceof Media) {
                    // Each toggle goes through triggerSelection, so the listener is told of every
                    // step and select mode switches on or off as the count passes through zero.
                    triggerSelection(position);
                }
            }
            // Redraws the whole range, including rows that did not change, after the per-row
            // redraws done by triggerSelection.
            notifyItemRangeChanged(start, (end - start) + 1);
        }

        public void setGroupingMode(GroupingMode groupingMode) {
            this.groupingMode = groupingMode;
            // Rebuilding is skipped until media has been set, since getTimelineItems needs a list.
            if (this.mediaItems != null) {
                buildTimelineItems();
            }
        }

        // Header items span the whole row, media items take a single cell
        public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public int getSpanSize(int i) {
                    // View type 101 is the one onCreateViewHolder inflates as a header; here
                    // timelineGridSize is 1, so headers and media both resolve to one span.
                    if (TimelineAdapter.this.getItem(i).getTimelineType() != 101) {
                        return 1;
                    }
                    return TimelineAdapter.this.timelineGridSize;
                }
            });
        }

        /**
         * Each popup gets its own listener holding the row's item and position.
         */
        public void showPopupMenu(View view, TimelineItem timelineItem, int i) {
            PopupMenu popupMenu = new PopupMenu(AllVideosActivity.this, view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_files, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new MyMenuItemClickListener(timelineItem, i));
            popupMenu.show();
        }

        /**
         * Rows are told apart by their view holder class, which onCreateViewHolder chose from the
         * item's type.
         */
        public void onBindViewHolder(ViewHolderVideos.TimelineViewHolder timelineViewHolder, int i) {
            TimelineItem item = getItem(i);

            if (timelineViewHolder instanceof ViewHolderVideos.TimelineHeaderViewHolder) {
                ((ViewHolderVideos.TimelineHeaderViewHolder) timelineViewHolder).bind((TimelineHeaderModel) item);
            } else if (timelineViewHolder instanceof ViewHolderVideos.TimelineMediaViewHolder) {
                ViewHolderVideos.TimelineMediaViewHolder timelineMediaViewHolder = (ViewHolderVideos.TimelineMediaViewHolder) timelineViewHolder;
                Media media = (Media) item;
                // The selected flag comes from the adapter position i, matching how
                // selectedPositions is keyed.
                timelineMediaViewHolder.bind(AllVideosActivity.this, media, this.selectedPositions.contains(Integer.valueOf(i)));
                Display defaultDisplay = AllVideosActivity.this.getWindowManager().getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                AllVideosActivity.width = point.x;
                AllVideosActivity.height = point.y;
                timelineMediaViewHolder.iv_more.setOnClickListener(new TimelineMenuClickListener(this,item,i));
                timelineMediaViewHolder.layout.setOnClickListener(view -> {
                    // Saves the scroll state before the tap opens a video; displayMedia then
                    // forwards the item's index through onItemSelected to the listener.
                    AllVideosActivity.mBundleRecyclerViewState = new Bundle();
                    AllVideosActivity.mBundleRecyclerViewState.putParcelable("recycler_state", AllVideosActivity.this.recyclerView.getLayoutManager().onSaveInstanceState());
                    AllVideosActivity.this.timelineAdapter.displayMedia(item);
                });
                timelineMediaViewHolder.layout.setOnLongClickListener(new TimelineLongClickListener(this,timelineMediaViewHolder));
            }
        }

        public ViewHolderVideos.TimelineViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Any view type other than 101 gets the media card layout.
            if (i == 101) {
                return new ViewHolderVideos.TimelineHeaderViewHolder(LayoutInflater.from(AllVideosActivity.this).inflate(R.layout.view_timeline_header, viewGroup, false));
            }
            return new ViewHolderVideos.TimelineMediaViewHolder(LayoutInflater.from(AllVideosActivity.this).inflate(R.layout.card_videos_, viewGroup, false));
        }

        public class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
            public TimelineItem item;
            public int pos;

            public MyMenuItemClickListener(TimelineItem timelineItem, int i) {
                this.item = timelineItem;
                this.pos = i;
            }

            /**
             * Only the share entry is handled. The file URI comes from the FileProvider registered
             * under the package name plus ".fileprovider", and any error while building or
             * starting the share is ignored.
             */
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.share_video) {
                    // The loop does not stop at a match, so equal items each start a share intent.
                    for (int i = 0; i < TimelineAdapter.this.mediaItems.size(); i++) {
                        if (TimelineAdapter.this.mediaItems.get(i).equals(this.item)) {
                            try {
                                Media media = AllVideosActivity.this.timelineAdapter.getMedia().get(i);
                                Uri uri = FileProvider.getUriForFile(AllVideosActivity.this, AllVideosActivity.this.getPackageName() + ".fileprovider", new File(media.getPath()));
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.SEND");
                                intent.setType("video/*");
                                intent.putExtra("android.intent.extra.STREAM", uri);
                                intent.putExtra("android.intent.extra.TEXT", "\nGet more videos from this app, Install Now\n\nhttps://play.google.com/store/apps/details?id=" + AllVideosActivity.this.getPackageName() + "\n\n");
                                AllVideosActivity.this.startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                // Returning false reports the click as not consumed for every menu item.
                return false;
            }
        }
    }

    /**
     * The preference session and grouping mode must be set here before init, since init reads the
     * session and the adapter and row building read the mode.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_all_videos);
        this.sharedPrefSession = new SharedPrefSession(this);
        this.contentAlbum = new Album(null, "All Photos");
        groupingMode = GroupingMode.DAY;
        filterMode = FilterMode.ALL;
        try {
            this.app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        init();
    }

    /**
     * Select mode and count callbacks from the adapter arrive here and have no effect on the
     * screen.
     */
    public void onSelectMode(boolean enabled) {

    }

    public void onSelectionCountChanged(int selectedCount, int totalCount) {

    }

    public void onClick(View view) {
    }

    /**
     * i indexes into the media list, not the adapter rows. An out-of-range index or a failed
     * launch is ignored.
     */
    public void onMediaClick(Album album, ArrayList<Media> list, int i) {
        try {
            Media media = list.get(i);
            Intent intent = new Intent(this, FullVideoCreationActivity.class);
            intent.putExtra(SnakeUtils.SAVED_FILE_PATH, media.getPath());
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Forwards to the listener set in init, which is this activity, so taps end in onMediaClick;
     * with no listener set the tap does nothing.
     */
    public void onItemSelected(final int i) {
        if (timelineListener != null) {
            timelineListener.onMediaClick(contentAlbum, timelineAdapter.getMedia(), i);
        }
    }


    public void setListener(MediaClickListener mediaClickListener) {
        this.timelineListener = mediaClickListener;
    }


}
