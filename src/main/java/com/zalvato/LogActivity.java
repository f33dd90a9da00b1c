/*
 * Diagnostic screen that lists AppState's background mode, refresh time and uuid, then one line
 * per tone history entry with its tone and formatted time. The button rebuilds the list.
 */
package com.zalvato;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zalvato.tone.ToneEntry;
import com.zalvato.state.AppState;
import com.zalvato.util.DateUtils;

import java.util.ArrayList;

public class LogActivity extends AppCompatActivity {

    ListView listView;
    /**
     * Backing list shared with the adapter. refreshLog clears and refills this same list, so the
     * adapter shows the new lines.
     */
    ArrayList<String> logLines;
    ArrayAdapter<String> adapter;


    private void refreshLog() {
        ArrayList<ToneEntry> items = AppState.getInstance().getToneHistory();

        if (logLines != null) {
            logLines.clear();
        }

        logLines.add(String.format("BackGrounMode %s", AppState.getInstance().isBackgroundMode()));
        logLines.add(String.format("TimeRefresh %s", AppState.getInstance().getRefreshTime()));
        logLines.add(String.format("Uuid %s", AppState.getUuid()));

        // A null history leaves only the three status lines.
        if (items != null) {
            for (ToneEntry entry : items) {
                logLines.add(String.format("Tono:%s Hora:%s ", entry.getTone(), DateUtils.format(entry.getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'")));
            }
        }

        // On the first call, from onCreate, the adapter does not exist yet. It is built afterwards
        // around the already filled list.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        listView = (ListView) this.findViewById(R.id.listTask);
        // Must exist before refreshLog runs, since refreshLog adds to it.
        logLines = new ArrayList<>();

        refreshLog();

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, logLines);
        listView.setAdapter(adapter);

        ImageButton btnTintImageButton = (ImageButton) findViewById(R.id.button);
        btnTintImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLog();
            }
        });
    }
}
