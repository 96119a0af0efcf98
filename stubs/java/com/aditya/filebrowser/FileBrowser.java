// Stand-in for aditya FileBrowser (JitPack only, not served here): an activity listing the files of the INITIAL_DIRECTORY extra that end in one of the ';'-separated ALLOWED_FILE_EXTENSIONS.
package com.aditya.filebrowser;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FileBrowser extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = new File(getIntent().getStringExtra("INITIAL_DIRECTORY"));
        String[] extensions = getIntent().getStringExtra("ALLOWED_FILE_EXTENSIONS").split(";");
        List<String> names = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                for (String extension : extensions) {
                    if (file.isFile() && name.toLowerCase(Locale.US).endsWith("." + extension.toLowerCase(Locale.US))) {
                        names.add(name);
                        break;
                    }
                }
            }
        }
        Collections.sort(names);
        setTitle(dir.getPath());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
    }
}
