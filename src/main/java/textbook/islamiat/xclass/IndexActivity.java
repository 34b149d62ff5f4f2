/*
 * Lists every chapter as a two-line row, title above unit, and opens the reader at that chapter's
 * first page on a tap. The rows and the chapter list are built in the same order, so a tapped
 * position indexes both.
 */
package textbook.islamiat.xclass;

import utils.ViewerItem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The list of chapters. A tap opens ViewerActivity at the chapter's first page.
 */
public class IndexActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<ViewerItem> chapters = new Chapters(this).pages;
        ArrayList<String> rows = new ArrayList<String>();
        for (ViewerItem chapter : chapters) {
            rows.add(chapter.getTitle() + "\n" + chapter.getUnit());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(IndexActivity.this, ViewerActivity.class);
                // The extra carries the 1-based first page under the key getInitialPage; for
                // position 24 that is 177, and ReaderTest expects the pager to land on item 176.
                intent.putExtra("getInitialPage", chapters.get(position).getPageNumber().intValue());
                startActivity(intent);
            }
        });
        setContentView(list);
    }
}
