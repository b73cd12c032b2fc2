// Shows a news item or reading page: its id comes from the app's bridge, its title and text from
// the library's server (the stand-in's address).
var base = 'http://127.0.0.1:8090';
var id = window.androidJSBridge ? androidJSBridge.getId() : (location.search.match(/id=(\d+)/) || [])[1];
var xhr = new XMLHttpRequest();
xhr.open('GET', base + '/operate/openapi/v1/app/pull?id=' + id);
xhr.onload = function () {
  var res = JSON.parse(xhr.responseText);
  document.getElementById('title').textContent = res.status == 1 ? res.data.title : '';
  document.getElementById('details').textContent = res.status == 1 ? res.data.details : res.message;
};
xhr.send();
