/*
 * BaseAdapter that shows each ModalApps of a list as one grid cell, with an icon loaded by Picasso
 * from getImg and a label from getName. It stores a reference to the list passed in, so size and
 * items are read from that list on every call.
 */
package cast.mirror.com.castmirror;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class GridAdapter extends BaseAdapter {

    List<ModalApps> modalAppsList;
    Context context;
    /**
     * Holds only the item for the getView call in progress; it is overwritten for every position.
     */
    ModalApps currentItem;

    public GridAdapter(Context context, List<ModalApps> modalAppsList) {
        this.context = context;
        this.modalAppsList = modalAppsList;
    }

    @Override
    public int getCount() {
        return modalAppsList.size();
    }

    @Override
    public ModalApps getItem(int position) {

        return modalAppsList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        //LayoutInflater(CONTEXT) permet de creer un nouvel object inflater utilisant le context suppliqué
        if (view==null){
            //convertir un xml ou layout en une hierachie d'object View
            view= LayoutInflater.from(context).inflate(R.layout.single_row_grid,viewGroup,false);
        }

        currentItem=getItem(position);

        //Recuperation des elements
        ImageView imageView=view.findViewById(R.id.appicon);
        TextView txtname=view.findViewById(R.id.appname);
       /*********Loaded images*****************/
        Picasso.get().load(currentItem.getImg()).into(imageView);
       txtname.setText(currentItem.getName());

        return view;
    }
}
