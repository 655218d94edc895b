package model;

/**
 * Receives the clicks of the search bar (unified_search_layout): the search button and the
 * voice search button.
 */
public interface DataModel {
    void onSearchSubmitted();

    void startSpeechRecognition();
}
