/*
 * Fetches the current user's unread direct messages through DirectMessageActionCreator and shows
 * them in a two-line list of sender nickname and text. The work runs in two steps driven by
 * DirectMessageStore events. Once the fetched list is saved, the locally kept list is requested,
 * and that result replaces the list contents. mMessages is shared with the adapter, so it is
 * filled in place and the empty label follows its size.
 */
package com.galdarix.uhome.goodtaste.ui.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.a.a.a.a.c;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.actions.DirectMessageActionCreator;
import com.galdarix.uhome.goodtaste.data.models.MessageInfo;
import com.galdarix.uhome.goodtaste.stores.DirectMessageStore;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The direct messages tab of ShowMessageActivity: the user's unread messages are fetched and kept
 * locally, then the kept ones are listed (also when the fetch fails).
 */
public class DirectMessagesFragment extends BaseFragment {

    /**
     * Backing list of mAdapter: ArrayAdapter keeps this very list, so it must be cleared and
     * refilled rather than replaced.
     */
    private final List<MessageInfo> mMessages = new ArrayList<>();
    private ArrayAdapter<MessageInfo> mAdapter;
    private DirectMessageActionCreator mActionCreator;
    private DirectMessageStore mStore;
    private TextView mEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_direct_messages, container, false);
        mEmpty = (TextView) root.findViewById(R.id.tv_direct_messages_empty);
        mAdapter = new ArrayAdapter<MessageInfo>(getActivity(), android.R.layout.simple_list_item_2,
                android.R.id.text1, mMessages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates or reuses the two-line row; both of its texts are then
                // overwritten with the nickname and the message.
                View row = super.getView(position, convertView, parent);
                MessageInfo message = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(message.getNickName());
                ((TextView) row.findViewById(android.R.id.text2)).setText(message.getMsg());
                return row;
            }
        };
        ((ListView) root.findViewById(R.id.lv_direct_messages)).setAdapter(mAdapter);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Called first because BaseFragment.onActivityCreated runs onRxStoresRegister, so mStore
        // is registered before the fetch below is started.
        super.onActivityCreated(savedInstanceState);
        HaierApplication app = (HaierApplication) getActivity().getApplicationContext();
        mActionCreator = new DirectMessageActionCreator(getActivity(), app.getDataManager(),
                app.getRxFlux().e(), app.getRxFlux().f());
        mActionCreator.getUnReadMessageList(UserStore.get(getActivity()).getUserId());
    }

    @Override
    public void onRxStoresRegister() {
        mStore = DirectMessageStore.get(getActivity());
        mStore.register();
    }

    @Override
    public void onRxStoresUnRegister() {
        mStore.unregister();
    }

    @Override
    public void onRxStoreChanged(com.a.a.a.c.b event) {
        if (!DirectMessageStore.ID.equals(event.a())) {
            return;
        }
        switch (event.b().a()) {
            // Step one is done, so the messages kept locally are now read back for the same user
            // id.
            case "id_unread_save_message_list":
                mActionCreator.getUnReadMsgListLocal(UserStore.get(getActivity()).getUserId());
                break;
            case "id_unread_message_local":
                mMessages.clear();
                // The list is swapped wholesale, so an empty result clears the old rows and shows
                // the empty label.
                mMessages.addAll((List<MessageInfo>) event.b().b());
                mAdapter.notifyDataSetChanged();
                mEmpty.setVisibility(mMessages.isEmpty() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void onRxError(c error) {
        // Only a failed save-and-fetch step falls back to the local list; errors from any other
        // action are ignored here.
        if ("id_unread_save_message_list".equals(error.c().a())) {
            mActionCreator.getUnReadMsgListLocal(UserStore.get(getActivity()).getUserId());
        }
    }
}
