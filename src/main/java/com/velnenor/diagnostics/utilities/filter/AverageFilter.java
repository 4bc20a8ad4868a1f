package com.velnenor.diagnostics.utilities.filter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The AverageFilter calculates the average for the last given samples.
 */
public class AverageFilter {

    private int filterHistory = 30;
    private ArrayList<LinkedList<Number>> dataLists = new ArrayList<>();
    private boolean initData = false;

    /**
     * Adds the new values to the history and returns the filtered values.
     * @param values array with the new values of the current orientation.
     * @return array of floats with the new filtered values.
     */
    public float[] filterFloat(float[] values) {
        // The channel count is fixed by the first call, with one list per element. A later, longer
        // array throws IndexOutOfBoundsException. A shorter one leaves the extra channels'
        // histories unchanged, but they are still averaged. An empty first call creates no lists.
        int i;
        for (i = 0; i < values.length; i++) {
            if (!initData) {
                dataLists.add(new LinkedList<>());
            }

            //add latest values to the lists.
            dataLists.get(i).addLast(values[i]);
            //Check if we have to many values stored and delete the oldest ones that the history size is kept.
            if (dataLists.get(i).size() > filterHistory) {
                // Only one sample is dropped per call, so shrinking the history through
                // setHistorySize takes several calls to trim. Example with history 3 and inputs 1,
                // 2, 3, 4: the list becomes [2, 3, 4], average 3.
                dataLists.get(i).removeFirst();
            }
        }

        //Initiate the variables only the first time the method is called.
        initData = true;

        // create a temporary array of floats to store the avarage values.
        float[] resultsFilter = new float[dataLists.size()];

        // calculate the average for each data set and save it to the return array.
        for (i = 0; i < dataLists.size(); i++) {
            resultsFilter[i] = getAvarage(dataLists.get(i));
        }

        return resultsFilter;
    }

    /**
     * @param values list of values which is used for calculating the average value.
     * @return the average of a list of values.
     */
    private float getAvarage(List<Number> values) {
        // An empty list averages to 0, which is what a history size of zero or less produces.
        float numberListSize;
        float sum = 0;
        numberListSize = 0;

        // calculate the accumulated values
        for (int i = 0; i < values.size(); i++) {
            sum += values.get(i).floatValue();
            numberListSize++;
        }

        // calculate the avarage value.
        sum = numberListSize != 0 ? sum / numberListSize : sum;

        // return the avarage for the list.
        return sum;
    }

    /**
     * Change the size of the history that is used during the avaraging of the data.
     * @param historySize size to use. This value should be larger than zero.
     */
    public void setHistorySize(int historySize) {
        // Not checked. Zero or a negative size drops the only sample on every call, so all
        // averages become 0.
        filterHistory = historySize;
    }
}
