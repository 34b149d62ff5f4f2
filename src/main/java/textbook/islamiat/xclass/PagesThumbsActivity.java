package textbook.islamiat.xclass;

import utils.PagesAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Grid of page thumbnails. The chosen page is returned as a 1-based "page" extra, which
 * ViewerActivity.onActivityResult reads.
 */
public class PagesThumbsActivity extends AppCompatActivity {
    private PagesAdapter adapter;
    private GridView gridView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pagethumbs);
        gridView=findViewById(R.id.gridView);
        gridView.setFastScrollEnabled(false);
        // If building the adapter runs out of memory, the activity returns page 1 and finishes.
        try {
            this.adapter=new PagesAdapter(this);
        } catch (OutOfMemoryError e) {
            Intent i = new Intent();
            i.putExtra("page",1);
            // When this runs as an embedded child activity, the result has to go through the
            // parent.
            if(getParent()==null){
                setResult(RESULT_OK, i);
            }else{
                getParent().setResult(RESULT_OK, i);
            }
            finish();
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                // Grid positions start at 0, so the first cell returns page 1.
                i.putExtra("page",position+1);
                if(getParent()==null){
                    setResult(RESULT_OK, i);
                }else{
                    getParent().setResult(RESULT_OK, i);
                }
                finish();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getChildAt returns null past the visible children, hence the null check. Clearing
        // drawable callbacks stops the drawables from holding on to their views.
        if(gridView!=null){
            int count=gridView.getCount();
            for(int i=0; i<count;i++){
                ImageView iv=(ImageView) gridView.getChildAt(i);
                if(iv!=null){
                    if(iv.getDrawable()!=null){
                        iv.getDrawable().setCallback(null);
                    }
                }
            }
            gridView=null;
            adapter=null;
        }
        System.gc();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Same cleanup as onDestroy. Once this has run, gridView is null and the later onDestroy
        // skips the loop.
        if(gridView!=null){
            int count=gridView.getCount();
            for(int i=0; i<count;i++){
                ImageView iv=(ImageView) gridView.getChildAt(i);
                if(iv!=null){
                    if(iv.getDrawable()!=null){
                        iv.getDrawable().setCallback(null);
                    }
                }
            }
            gridView=null;
            adapter=null;
        }
        System.gc();
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The up arrow is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
