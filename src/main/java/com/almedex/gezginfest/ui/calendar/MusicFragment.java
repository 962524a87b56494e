package com.almedex.gezginfest.ui.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.MonthModel;
import com.almedex.gezginfest.network.model.response.EventListResponse;
import com.almedex.gezginfest.ui.EventDetailActivity;
import com.almedex.gezginfest.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * The selected branch's events of one type (1 music, 2 food, 3 culture), grouped under a header
 * per day, with a month strip above them. Months that have events are active, and tapping one
 * scrolls to its first day. The list opens at today's events, or at the top when there are none.
 */
public class MusicFragment extends BaseFragment implements MusicEventsAdapter.EventClickListener,
        MonthSelectionAdapter.MonthClickListener {

    private static final String TYPE_TAG = "type";

    private RecyclerView rvMonthSelection;
    private RecyclerView rvEvents;
    private ProgressBar pbProgress;
    private TextView tvEmpty;

    private LinearLayoutManager eventsLayoutManager;
    private MusicEventsAdapter eventsAdapter;
    private MonthSelectionAdapter monthAdapter;
    /**
     * The rows shown, day headers included, in the adapter's order.
     */
    private final List<EventModel> rows = new ArrayList<>();

    public static MusicFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE_TAG, type);
        MusicFragment fragment = new MusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int getType() {
        return getArguments() != null ? getArguments().getInt(TYPE_TAG, 1) : 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music;
    }

    @Override
    protected void initViewProp() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvMonthSelection = view.findViewById(R.id.rvMusicMonthSelection);
        rvEvents = view.findViewById(R.id.rvMusicEvents);
        pbProgress = view.findViewById(R.id.pbMusicProgress);
        tvEmpty = view.findViewById(R.id.tvMusicEmpty);

        monthAdapter = new MonthSelectionAdapter();
        monthAdapter.setMonthClickListener(this);
        rvMonthSelection.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvMonthSelection.setAdapter(monthAdapter);

        eventsAdapter = new MusicEventsAdapter();
        eventsAdapter.setEventClickListener(this);
        eventsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvEvents.setLayoutManager(eventsLayoutManager);
        rvEvents.setAdapter(eventsAdapter);

        getEventList();
    }

    private void getEventList() {
        rvEvents.setVisibility(View.INVISIBLE);
        tvEmpty.setVisibility(View.GONE);
        int branchId = UserDefault.getInstance().getSelectedBranch().id;
        ServiceBuilder.getEndpoints().getEventList(branchId, getType()).enqueue(new NetworkCallback<EventListResponse>() {
            @Override
            public void showLoading() {
                pbProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideLoading() {
                // The answer may come after the view is gone.
                if (isAdded() && getView() != null) {
                    pbProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Response<EventListResponse> response) {
                if (isAdded() && getView() != null) {
                    showEvents(response.body().clientEvents);
                }
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<EventListResponse> response) {
                if (isAdded() && getView() != null) {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onConnectionFail() {
                if (isAdded() && getView() != null) {
                    getBaseActivity().showAlert(getString(R.string.error), getString(R.string.internet_connection_error),
                            getString(R.string.btn_ok), null);
                }
            }
        });
    }

    private void showEvents(List<EventModel> events) {
        rows.clear();
        ArrayList<String> activeMonths = new ArrayList<>();
        String lastDate = null;
        if (events != null) {
            for (EventModel event : events) {
                // The events come by date, so a new date opens a new day header.
                if (!event.eventDate.equals(lastDate)) {
                    rows.add(createSection(event.eventDate));
                    lastDate = event.eventDate;
                    String month = String.valueOf(getMonth(event.eventDate));
                    if (!activeMonths.contains(month)) {
                        activeMonths.add(month);
                    }
                }
                rows.add(event);
            }
        }

        // Twelve month names; getMonths() may add an empty thirteenth one.
        List<String> monthNames = new ArrayList<>(DateUtil.getMonthNameByLocale(Locale.getDefault()).subList(0, 12));
        monthAdapter.setActiveList(activeMonths);
        monthAdapter.setData(monthNames);
        rvMonthSelection.scrollToPosition(Calendar.getInstance().get(Calendar.MONTH));

        eventsAdapter.setData(rows);
        rvEvents.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        if (!rows.isEmpty()) {
            eventsLayoutManager.scrollToPositionWithOffset(eventsAdapter.getTodayEventPosition(), 0);
        }
    }

    /**
     * A day header row, for example "5 Temmuz Cuma". It keeps the day's date, so today's header
     * and a month's first header can be found.
     */
    private EventModel createSection(String eventDate) {
        EventModel section = new EventModel();
        section.isSection = true;
        section.eventDate = eventDate;
        section.sectionTitle = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),
                DateUtil.DatePatternEnums.dd_MMMM_EEEE.getPattern(), eventDate);
        section.clockEnabled = false;
        return section;
    }

    /**
     * 1-based month of a yyyy-MM-dd date.
     */
    private int getMonth(String eventDate) {
        return DateUtil.stringToCalendar(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), eventDate).get(Calendar.MONTH) + 1;
    }

    /**
     * Scrolls to the first day of the picked month; a month without events changes nothing.
     */
    @Override
    public void onClickMonth(MonthModel monthModel) {
        for (int i = 0; i < rows.size(); i++) {
            EventModel row = rows.get(i);
            if (row.isSection && getMonth(row.eventDate) == monthModel.position + 1) {
                eventsLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public void onEventClick(EventModel event, View targetImageView) {
        Intent intent = new Intent(getBaseActivity(), EventDetailActivity.class);
        // The id goes as a String under "event_tag", as from the other lists.
        intent.putExtra(EventDetailActivity.EVENT_TAG, event.id + "");
        startActivity(intent);
    }

    /**
     * Day headers are built with the clock hidden, so this is not reached.
     */
    @Override
    public void onSectionClockClick(EventModel eventModel) {
    }

    /**
     * CalendarFragment handles back for the whole calendar tab.
     */
    @Override
    protected boolean isListenBackPressed() {
        return false;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }
}
